package com.ixnetra.essp.psp.view;

import java.awt.datatransfer.StringSelection;

/**
 * What is dragged from a PWP list: the text "SRC;ID;NAME" as DataFlavor.stringFlavor.
 */
class WPTransferable extends StringSelection {
  /**
   * Uses data.toString(), so data must not be null.
   */
  WPTransferable(Object data) {
    super(data.toString());
  }
}
