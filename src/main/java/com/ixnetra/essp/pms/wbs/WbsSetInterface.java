/*
 * Panels implement setWbs to receive the WBS they work with.
 */
package com.ixnetra.essp.pms.wbs;

public interface WbsSetInterface {

    /*提供接口供其他面板对象设置wbs*/
    public void setWbs(Wbs wbs);
}
