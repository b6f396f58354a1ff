package com.ixnetra.essp.workflow;

/**
 * A form handler that takes an approver's decision on a form; the argument is the
 * HttpServletRequest carrying formid and advice.
 */
public interface GetAppMan {
  /**
   * Typed as Object, so implementations cast it to HttpServletRequest.
   */
  public void getUpAppMan(Object request);
}
