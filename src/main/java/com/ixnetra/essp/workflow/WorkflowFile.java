package com.ixnetra.essp.workflow;

/**
 * A form handler that names the page showing its form (path from the web application's root).
 */
public interface WorkflowFile {
  public String getProFile();
}
