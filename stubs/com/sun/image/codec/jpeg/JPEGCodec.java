package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Stands in for the JDK's old com.sun.image.codec.jpeg.JPEGCodec (gone since Java 7), which
 * jfreechart 0.9.21's ChartUtilities.saveChartAsJPEG calls. The JPEG is written by ImageIO.
 */
public class JPEGCodec {
  public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
    return new JPEGImageEncoder() {
      public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
        return new Param();
      }

      public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam iwp = writer.getDefaultWriteParam();
        iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        iwp.setCompressionQuality(((Param) param).quality);
        ImageOutputStream ios = ImageIO.createImageOutputStream(out);
        writer.setOutput(ios);
        writer.write(null, new IIOImage(image, null, null), iwp);
        ios.flush();
        writer.dispose();
      }
    };
  }

  static class Param implements JPEGEncodeParam {
    float quality = 0.75f;

    /** ImageIO takes 0 to 1; a value outside that range is clamped to it. */
    public void setQuality(float quality, boolean forceBaseline) {
      // forceBaseline is ignored here; the JDK codec used it to force baseline quantization
      // tables.
      this.quality = Math.max(0f, Math.min(1f, quality));
    }
  }
}
