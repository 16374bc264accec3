package com.pelvelin.gifeditor.model;

import java.util.ArrayList;
import java.util.Objects;

/**
 * An album in the picker: a folder name and the files found in it. Identity depends on the name
 * alone (null included), so a second row from the same folder finds the existing entry.
 */
public class FileDir {
    String name;
    ArrayList<FileInfo> arrayList = new ArrayList<>();

    public FileDir(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<FileInfo> getArrayList() {
        return arrayList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return Objects.equals(name, ((FileDir) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
