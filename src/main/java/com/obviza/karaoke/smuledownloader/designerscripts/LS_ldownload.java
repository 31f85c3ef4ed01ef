/*
 * Scales all views and stretches panel2 to the full screen. It then places a full-width panel1
 * with its top at the vertical middle. panel1's height is set by orientation and becomes 64 times
 * scale on screens above 6.5.
 */
package com.obviza.karaoke.smuledownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ldownload {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel2").vw.setWidth((int)((1*width)));

views.get("panel2").vw.setHeight((int)((1*height)));

views.get("panel1").vw.setWidth((int)((1*width)));

views.get("panel1").vw.setTop((int)(1*height/2d));

if (!LayoutBuilder.isPortrait()) {
views.get("panel1").vw.setHeight((int)((48d)*scale));

} else {
views.get("panel1").vw.setHeight((int)((56d)*scale));

};
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("panel1").vw.setHeight((int)((64d)*scale));

};

}
}
