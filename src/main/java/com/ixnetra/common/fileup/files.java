package com.ixnetra.common.fileup;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.apache.commons.fileupload.FileItem;

/**
 * The files of an upload request (upBean.getFiles()), in the order they were sent.
 */
public class files {
  private upBean owner;
  private Vector items = new Vector();

  files(upBean owner) {
    this.owner = owner;
  }

  void add(FileItem item) {
    items.add(new upFile(item));
  }

  public upFile getFile(int index) {
    // An index past the files sent throws ArrayIndexOutOfBoundsException.
    return (upFile) items.get(index);
  }

  /** One uploaded file. */
  public class upFile {
    private FileItem item;

    upFile(FileItem item) {
      this.item = item;
    }

    /** The file's name as sent, without the client's directories. */
    public String getName() {
      // Backslashes become slashes first, so Windows paths lose their directories too:
      // "C:\a\b.txt" gives "b.txt".
      String name = item.getName().replace('\\', '/');
      return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Saves the file: into the given directory under its own name, or as the given file. A
     * relative path is taken from upBean.setRealPath. An existing file is replaced only with
     * setIsCover(true).
     */
    public void saveAs(String path) throws Exception {
      File dest = new File(path);
      if (!dest.isAbsolute())
        dest = new File(owner.getRealPath(), path);
      // Only a path naming an existing directory takes the sent name; any other path is the target
      // file itself.
      if (dest.isDirectory())
        dest = new File(dest, getName());
      // Checked after the directory step, so the test applies to the final file.
      if (dest.exists() && !owner.isCover())
        throw new IOException("File exists: " + dest);
      item.write(dest);
    }
  }
}
