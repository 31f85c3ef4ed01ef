// The app's clsbitmapprocessor class module: scales list images, sampled, optionally cut to a circle.
package com.obviza.karaoke.smuledownloader;

import android.graphics.Bitmap;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/**
 * Resizes bitmaps to a square bound, with an optional cheap sampling pass and an optional circular
 * crop.
 */
public class clsbitmapprocessor {
private BA ba;
public int _minoffset = 0;
public int _maxoffset = 0;
/**
 * _createbitmap divides the target size by this for a first, unfiltered scaling pass; 1 or less
 * skips that pass.
 */
public int _samplesize = 1;
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
return "";
}
/**
 * Fits the bitmap inside width by height with its aspect kept and returns its longer side after
 * scaling: a 200x100 bitmap in a 100x100 box gives scale min(0.5, 1.0) = 0.5 and so 100.
 */
public int  _measuresize(BitmapWrapper _bmp,int _width,int _height) throws Exception{
double _scale = Math.min(_width/(double)_bmp.getWidth(),_height/(double)_bmp.getHeight());
return (int) (Math.max(_bmp.getWidth(),_bmp.getHeight())*_scale);
}
/**
 * Fits the source's longer side to size: a 400x200 source at size 100 gives scale 0.25 and a
 * 100x50 result. With _samplesize 2 it first drops to 50x25 and is then filtered back up to
 * 100x50. Math.max(1, ...) keeps each side at least 1 pixel, which createScaledBitmap needs.
 */
public BitmapWrapper  _createbitmap(BitmapWrapper _bmp,int _size,boolean _a,boolean _round,boolean _b) throws Exception{
Bitmap _src = _bmp.getObject();
double _scale = _size/(double)Math.max(_src.getWidth(),_src.getHeight());
int _w = Math.max(1,(int) (_src.getWidth()*_scale));
int _h = Math.max(1,(int) (_src.getHeight()*_scale));
if (_samplesize>1) {
_src = Bitmap.createScaledBitmap(_src,Math.max(1,_w/_samplesize),Math.max(1,_h/_samplesize),false);
}
Bitmap _out = Bitmap.createScaledBitmap(_src,_w,_h,true);
// The scaled image is painted only inside a centered circle of diameter min(w, h) on a new
// transparent ARGB_8888 bitmap, so the corners stay clear; for 100x50 the radius is 25.
if (_round) {
Bitmap _c = Bitmap.createBitmap(_w,_h,Bitmap.Config.ARGB_8888);
android.graphics.Paint _p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
_p.setShader(new android.graphics.BitmapShader(_out,android.graphics.Shader.TileMode.CLAMP,android.graphics.Shader.TileMode.CLAMP));
new android.graphics.Canvas(_c).drawCircle(_w/2f,_h/2f,Math.min(_w,_h)/2f,_p);
_out = _c;
}
BitmapWrapper _result = new BitmapWrapper();
_result.setObject(_out);
return _result;
}
}
