package com.sun.image.codec.jpeg;

/**
 * Stands in for the JDK's old com.sun.image.codec.jpeg encode parameters: only the quality
 * (0 to 1) that jfreechart 0.9.21 sets. See JPEGCodec.
 */
public interface JPEGEncodeParam {
  void setQuality(float quality, boolean forceBaseline);
}
