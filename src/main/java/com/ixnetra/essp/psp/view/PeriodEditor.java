package com.ixnetra.essp.psp.view;

import com.ixnetra.essp.psp.period.PeriodDefine;

import java.text.ParseException;

/**
 * An editor of one kind of periodic rule. It fires the property "editor data changed"
 * (JPanelPeriodDef.DATA_PROP_CHANG) when the kind of rule it edits changes.
 */
public interface PeriodEditor {
  /** The rule being edited. */
  PeriodDefine getData();

  /** Shows the given rule; an editor takes only the kinds of rule it edits. */
  void setData(PeriodDefine data);

  /** Writes what is on screen into the rule. */
  void checkAndCommitData() throws ParseException;
}
