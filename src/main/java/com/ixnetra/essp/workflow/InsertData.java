package com.ixnetra.essp.workflow;

import javax.servlet.http.HttpServletRequest;

/**
 * A form handler that stores a newly submitted form (its data and its workflow row).
 */
public interface InsertData {
  /**
   * Called with the submitting request. It stores both the form's data and its workflow row.
   */
  public void InsertDatas(HttpServletRequest request);
}
