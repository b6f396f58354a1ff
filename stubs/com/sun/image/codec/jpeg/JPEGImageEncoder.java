package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Stands in for the JDK's old com.sun.image.codec.jpeg encoder (gone since Java 7), which
 * jfreechart 0.9.21 writes its JPEG charts with. See JPEGCodec.
 */
public interface JPEGImageEncoder {
  JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image);

  void encode(BufferedImage image, JPEGEncodeParam param) throws IOException;
}
