/*
 * Listens for property changes and hands each one to a PanelSelectDate instance.
 */
package com.ixnetra.essp.psp.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

//处理日期选择后触发的事件
	class PanelSelectDatePropertyChangeAdapter implements PropertyChangeListener{
		PanelSelectDate adaptee;	//适配的实例

		PanelSelectDatePropertyChangeAdapter(PanelSelectDate adaptee) {
			this.adaptee = adaptee;
		}

		public void propertyChange(PropertyChangeEvent e) {
			// The event is passed on unchanged, so all handling happens in the adaptee.
			adaptee.this_propertyChange(e);
		}
	}
