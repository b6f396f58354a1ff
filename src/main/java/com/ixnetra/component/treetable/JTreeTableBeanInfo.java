/*
 * Describes JTreeTable to bean tools. It exposes no properties and returns icons only for kinds
 * whose file name field has been set.
 */
package com.ixnetra.component.treetable;

import java.awt.Image;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* BeanInfo for the JTreeTable component.
*/
public class JTreeTableBeanInfo extends SimpleBeanInfo {
    /**
     * Loads the JTreeTable class once and caches it in the static treeTableClass; a missing class
     * surfaces as NoClassDefFoundError.
     */
    Class beanClass = treeTableClass == null ? (treeTableClass = classForName("com.ixnetra.component.treetable.JTreeTable")) : treeTableClass;

    /**
     * A non-null empty array tells the bean introspector there are no properties, instead of
     * falling back to reflection.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pds = new PropertyDescriptor[0];
        return pds;
    }

    /**
     * Returns null for an unknown kind or an unset file name; loadImage resolves the name relative
     * to this class.
     */
    public Image getIcon(int iconKind) {
        switch (iconKind) {
            case ICON_COLOR_16x16:
                return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
            case ICON_COLOR_32x32:
                return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
            case ICON_MONO_16x16:
                return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
            case ICON_MONO_32x32:
                return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
            default:
                return null;
        }
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    String iconColor16x16Filename;

    String iconColor32x32Filename;

    String iconMono16x16Filename;

    String iconMono32x32Filename;

    static Class treeTableClass;


}
