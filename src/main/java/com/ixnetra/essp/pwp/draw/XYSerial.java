package com.ixnetra.essp.pwp.draw;

/**
 * One point of a line in a Coordinate chart, in axis units.
 */
public class XYSerial {
  /**
   * Axis units, not pixels. The fields are public and may be changed after creation.
   */
  public float x;
  public float y;

  public XYSerial(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
