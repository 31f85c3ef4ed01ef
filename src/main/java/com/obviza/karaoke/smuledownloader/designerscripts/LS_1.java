/*
 * Sets the layout scale rate to 0.3, then applies LayoutBuilder scaling to every view in the map.
 */
package com.obviza.karaoke.smuledownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_1 {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
;
}
}
