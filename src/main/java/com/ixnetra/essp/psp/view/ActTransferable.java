package com.ixnetra.essp.psp.view;

import java.awt.datatransfer.StringSelection;

/**
 * What is dragged from an activity list: the text "SRC;ID;NAME" as DataFlavor.stringFlavor.
 */
class ActTransferable extends StringSelection {
  ActTransferable(Object data) {
    // Only the toString() text is carried; a null data throws NullPointerException here.
    super(data.toString());
  }
}
