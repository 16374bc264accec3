/*
 * Shows the image files whose paths come in the intent as swipeable pages, with the name, size,
 * resolution and folder of the current page, and lets the user delete, share or attach the current
 * file through a chooser. list holds the paths still shown and removelist collects deleted ones. A
 * deletion first removes the file, then waits for a media scan callback before moving the path
 * from list to removelist and refreshing the pager. When opened with ON_BACK, going back returns
 * removelist to the caller; otherwise the files are media-scanned on open.
 */
package com.pelvelin.gifeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivityViewFileBinding;
import com.pelvelin.gifeditor.databinding.PagerViewImageBinding;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ViewFileActivity extends BaseActivity {
    ActivityViewFileBinding binding;
    /**
     * list holds the paths currently on the pager; removelist collects the paths of deleted files.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<String> removelist = new ArrayList<>();
    Context context;
    /**
     * Set from the ON_BACK extra; true means the caller expects the deleted paths back as a
     * result.
     */
    boolean isBack = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_file);
    }

    @Override
    public void init() {
        context = this;
        isBack = getIntent().getBooleanExtra(Constants.ON_BACK, false);
        list = getIntent().getStringArrayListExtra(Constants.SELECTED_PICKS);
        // Files are scanned into the media store only when the activity was not opened for a
        // result.
        if (!isBack && list != null)
            AppConstants.scanMultipleFile(this, list.toArray(new String[0]));
        if (list != null) {
            binding.viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return list.size();
                }

                @Override
                public Object instantiateItem(@NonNull ViewGroup container,
                                              int position) {
                    // Each page inflates its own PagerViewImageBinding with the path as its model;
                    // this local binding hides the activity's field.
                    PagerViewImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pager_view_image, container, false);
                    binding.setModel(list.get(position));
                    binding.executePendingBindings();
                    container.addView(binding.getRoot());
                    return binding.getRoot();
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position,
                                        @NonNull Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
                    // after a deletion the remaining pages rebind to their new positions.
                    return POSITION_NONE;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }
            });
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setInfo(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The page listener does not fire for the page shown first, so its info is filled in
            // directly.
            setInfo(0);
            binding.viewPager.setCurrentItem(0);
            binding.pageIndicator.attachToPager(binding.viewPager);
        }
    }
     private void setInfo(int position){
         // The int addition runs before the string concatenation, so position 2 of 5 shows 3/5.
         binding.currentPos.setText(position+1 + "/" + list.size());
         File file = new File(list.get(position));
         int wh[] = BitmapHelper.getRatio(this, getContentResolver(), FileProvider.getUriForFile(context, "com.pelvelin.gifeditor.provider", file), 1);
         binding.fileName.setText("File Name: " + file.getName());
         binding.fileSize.setText("File Size: " + AppConstants.formatSize(file.length()));
         // The resolution label is cleared when the dimensions cannot be read.
         if (wh != null) {
             binding.resolution.setText("Resolution: " + wh[0] + "x" + wh[1]);
         } else {
             binding.resolution.setText("");
         }
         binding.filePath.setText("File Path : " + file.getParent());
     }

    @Override
    public void setToolbar() {
        setToolbarData("Gif images", true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                File file = new File(list.get(binding.viewPager.getCurrentItem()));
                // The scan and list update run only when the file was actually deleted.
                if (file.delete()) {
                    AppConstants.scanFile(this, file.getAbsolutePath(),
                            new AppConstants.ScanCompleted() {
                                @Override
                                public void onScanCompleted(boolean isCompleted) {
                                    // The callback moves the current path from list to removelist.
                                    // If paths remain, the pager refresh and info update are
                                    // posted to the UI thread; if none remain, the activity closes
                                    // through onBackPressed.
                                    removelist.add(list.remove(binding.viewPager.getCurrentItem()));
                                    if (list.size() > 0) {
                                        ViewFileActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Objects.requireNonNull(binding.viewPager.getAdapter()).notifyDataSetChanged();
                                                setInfo(binding.viewPager.getCurrentItem());
                                            }
                                        });
                                    } else {
                                        onBackPressed();
                                    }
                                }
                            });
                }
                break;
            case R.id.share:
                AppConstants.share(new File(list.get(binding.viewPager.getCurrentItem())), context);
                break;
            case R.id.wallPaper:
                try {
                    File imageFile = new File(list.get(binding.viewPager.getCurrentItem()));
                    Uri finalUri = FileProvider.getUriForFile(this, "com.pelvelin.gifeditor.provider", imageFile);
                    // ACTION_ATTACH_DATA with an image type lets the user pick an app to use the
                    // file in; any failure is only printed.
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(finalUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    startActivity(Intent.createChooser(intent, "Set as:"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The launching intent is reused to return the deleted paths under the VIDEO_PATH key;
        // without isBack the activity finishes with no result.
        if (isBack) {
            Intent intent = getIntent();
            intent.putStringArrayListExtra(Constants.VIDEO_PATH, removelist);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
