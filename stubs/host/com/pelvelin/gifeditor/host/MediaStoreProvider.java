// Host stand-in for the phone's MediaStore provider (authority "media"), which Robolectric lacks.
// Each query walks the external storage trees, loads the images, videos or all files found there
// into an in-memory SQLite table and runs the caller's projection, selection and order on it.
package com.pelvelin.gifeditor.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaStoreProvider extends ContentProvider {
    private static final Map<String, Long> IDS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong();

    /** A file keeps the id it first got, as in the real store. */
    static long idOf(File file) {
        return IDS.computeIfAbsent(file.getAbsolutePath(), path -> NEXT_ID.incrementAndGet());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // content://media/external/images/media[/id], .../video/media[/id], .../file[/id]
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            selection = DatabaseUtils.concatenateWhere(MediaStore.MediaColumns._ID + "=?", selection);
            selectionArgs = DatabaseUtils.appendSelectionArgs(new String[]{last}, selectionArgs);
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT, _size INTEGER, mime_type TEXT, date_added INTEGER,"
                    + " date_modified INTEGER, duration INTEGER)");
            for (File root : roots())
                scan(db, root, kind);
            try (Cursor cursor = db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
                MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
                while (cursor.moveToNext()) {
                    Object[] row = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        int type = cursor.getType(i);
                        row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i);
                    }
                    result.addRow(row);
                }
                return result;
            }
        } finally {
            db.close();
        }
    }

    /**
     * The storage roots. On a phone the public folders lie in external storage; Robolectric puts
     * them in a directory of their own.
     */
    private static Set<File> roots() {
        Set<File> roots = new LinkedHashSet<>();
        roots.add(Environment.getExternalStorageDirectory());
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile());
        return roots;
    }

    /** Adds the files below dir as the scanner would: hidden, .nomedia and Android/ trees are skipped. */
    private void scan(SQLiteDatabase db, File dir, String kind) {
        File[] files = dir.listFiles();
        if (files == null || new File(dir, ".nomedia").exists())
            return;
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".") || (name.equals("Android") && roots().contains(dir)))
                continue;
            if (file.isDirectory()) {
                scan(db, file, kind);
                continue;
            }
            int dot = name.lastIndexOf('.');
            String mimeType = dot < 0 ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            boolean image = mimeType != null && mimeType.startsWith("image/");
            boolean video = mimeType != null && mimeType.startsWith("video/");
            // Any kind other than images or video, such as audio, gets every file here, while the
            // real MediaStore lists only that kind's files. The volume segment of the Uri is never
            // read.
            if ((kind.equals("images") && !image) || (kind.equals("video") && !video))
                continue;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns._ID, idOf(file));
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.TITLE, dot < 0 ? name : name.substring(0, dot));
            values.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
            values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.getName());
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // date_added is the file's modification time here, not the time the real store first
            // saw the file.
            values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            if (video)
                values.put(MediaStore.MediaColumns.DURATION, duration(file));
            db.insert("files", null, values);
        }
    }

    private static Long duration(File file) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? null : Long.parseLong(duration);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every Uri, where the real provider returns the MIME type of the item or
        // directory.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null, where the real provider adds a row and returns its Uri.
        // Rows here come only from files on disk at query time.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports 0 rows, unlike the real provider; an entry goes away only
        // when its file is gone.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
