/*
 * Lays out a vertical stack of toolbar, tablayout, vp and panel1 at the bottom. Bar heights are
 * chosen first by orientation and screen size. Each view's top is then chained to the bottom of
 * the view above, and vp takes whatever height remains between tablayout and panel1.
 */
package com.obviza.karaoke.smuledownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout_awal {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
if (!LayoutBuilder.isPortrait()) {
views.get("toolbar").vw.setHeight((int)((48d)*scale));

views.get("tablayout").vw.setHeight((int)((48d)*scale));

views.get("panel1").vw.setHeight((int)((48d)*scale));

} else {
views.get("toolbar").vw.setHeight((int)((56d)*scale));

views.get("tablayout").vw.setHeight((int)((56d)*scale));

views.get("panel1").vw.setHeight((int)((56d)*scale));

};
// This runs after the orientation choice, so on screens above 6.5 the 64 height overrides both the
// 48 and the 56 value.
if ((LayoutBuilder.getScreenSize() > 6.5)) {
views.get("toolbar").vw.setHeight((int)((64d)*scale));

views.get("tablayout").vw.setHeight((int)((64d)*scale));

views.get("panel1").vw.setHeight((int)((64d)*scale));

};
// Left is width/2 minus the view's width/1.47; e.g. width 1080 and button 300 give (int)(540 -
// 204.08) = 335.
views.get("tombol_download").vw.setLeft((int)(1*width/2d-((views.get("tombol_download").vw.getWidth())/1.47)));

views.get("tombol_user").vw.setLeft((int)(1*width/2d-((views.get("tombol_user").vw.getWidth())/1.47)));

views.get("tablayout").vw.setTop((views.get("toolbar").vw.getTop())+(views.get("toolbar").vw.getHeight()));

views.get("vp").vw.setTop((views.get("tablayout").vw.getTop())+(views.get("tablayout").vw.getHeight()));

views.get("vp").vw.setHeight((int)((1*height-views.get("panel1").vw.getHeight())-((views.get("tablayout").vw.getTop())+(views.get("tablayout").vw.getHeight()))));

views.get("panel1").vw.setTop((views.get("vp").vw.getTop())+(views.get("vp").vw.getHeight()));

views.get("panel1").vw.setHeight((int)((1*height)-(((views.get("vp").vw.getTop())+(views.get("vp").vw.getHeight())))));

;
}
}
