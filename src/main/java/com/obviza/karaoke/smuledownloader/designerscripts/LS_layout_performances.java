/*
 * Stacks toolbar, a full-width panel_list and panel12 from top to bottom. Toolbar and panel12
 * heights depend on orientation, and larger screens override both. panel_list then starts under
 * the toolbar and fills the space above panel12, which is placed at panel_list's bottom edge.
 */
package com.obviza.karaoke.smuledownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_performances {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
if (!LayoutBuilder.isPortrait()) {
views.get("toolbar").vw.setHeight((int)((48d)*scale));

views.get("panel12").vw.setHeight((int)((48d)*scale));

} else {
views.get("toolbar").vw.setHeight((int)((56d)*scale));

views.get("panel12").vw.setHeight((int)((56d)*scale));

};
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("toolbar").vw.setHeight((int)((64d)*scale));

views.get("panel12").vw.setHeight((int)((64d)*scale));

};
views.get("panel_list").vw.setWidth((int)((1*width)));

views.get("panel_list").vw.setTop((views.get("toolbar").vw.getTop())+(views.get("toolbar").vw.getHeight()));

// The height is the total height minus panel12 and the toolbar's bottom; e.g. height 1920 at scale
// 3 gives 1920 - 168 - (0 + 168) = 1584.
views.get("panel_list").vw.setHeight((int)((1*height-views.get("panel12").vw.getHeight())-((views.get("toolbar").vw.getTop())+(views.get("toolbar").vw.getHeight()))));

views.get("panel12").vw.setTop((views.get("panel_list").vw.getTop())+(views.get("panel_list").vw.getHeight()));

views.get("panel12").vw.setHeight((int)((1*height)-(((views.get("panel_list").vw.getTop())+(views.get("panel_list").vw.getHeight())))));

;
}
}
