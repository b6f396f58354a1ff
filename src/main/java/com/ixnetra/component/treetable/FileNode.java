package com.ixnetra.component.treetable;

import java.io.File;

class FileNode {
    /** Used to sort the file names. */
    private static MergeSort fileMS;

    /** File this node represents. */
    File file;

    /** Children of this node(File). */
    Object[] children;

    static {
        fileMS = new MergeSort() {
            public int compareElementsAt(int index1, int index2) {
                // Names are ordered by String.compareTo, which is case-sensitive.
                return ((String) toSort[index1]).compareTo((String) toSort[index2]);
            }
        };
    }

    public FileNode(File file) {
        this.file = file;
    }

    /**
     * Returns the name of the file.
     */
    public String toString() {
        return file.getName();
    }

    /**
     * Returns the File this FileNode represents.
     */
    public File getFile() {
        return file;
    }

    /**
     * Returns the children of this file (File) node.
     */
    protected Object[] getChildren() {
        // The child list is built once and cached.
        if (children != null)
            return children;
        try {
            // list() returns null for a plain file or when reading fails, and a SecurityException
            // is ignored; in both cases children stays null and the listing is tried again on the
            // next call.
            String[] files = this.file.list();
            if (files != null) {
                fileMS.sort(files);
                children = new FileNode[files.length];
                String path = this.file.getPath();
                for (int i = 0; i < files.length; i++) {
                    File currentFile = new File(path, files[i]);
                    children[i] = new FileNode(currentFile);
                }
            }
        }
        catch (SecurityException se) {
        }
        return children;
    }
} // class FileNode
