// Stand-in for the UltimateListView library: a ListView whose rows are panels built and filled by the module's subs.
package flm.b4a.ultimatelistview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UltimateListViewWrapper extends AbsObjectWrapper<ListView> {
	private BA ba;
	private String ev;
	private String placeholderSub = "", postLoadSub = "", errorSub = "";
	private final HashMap<String, Object[]> layouts = new HashMap<String, Object[]>();
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayList<Long> ids = new ArrayList<Long>();
	private final WeakHashMap<ImageView, String> loading = new WeakHashMap<ImageView, String>();
	private ExecutorService loaders = pool(1);
	private BaseAdapter adapter;

	public void Initialize(BA ba, byte cacheSize, int unused, String unused2, String eventName) {
		this.ba = ba;
		ev = eventName.toLowerCase(BA.cul);
		final ListView lv = new ListView(ba.context);
		setObject(lv);
		adapter = new BaseAdapter() {
			public int getCount() {
				return ids.size();
			}

			public Object getItem(int position) {
				return ids.get(position);
			}

			public long getItemId(int position) {
				return ids.get(position);
			}

			public View getView(int position, View row, ViewGroup parent) {
				String name = names.get(position);
				Object[] l = layouts.get(name);
				PanelWrapper panel = new PanelWrapper();
				if (row == null || !name.equals(row.getTag())) {
					row = new BALayout(UltimateListViewWrapper.this.ba.context);
					row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (Integer) l[2]));
					row.setTag(name);
					panel.setObject((ViewGroup) row);
					UltimateListViewWrapper.this.ba.raiseEvent(lv, (String) l[0], name, panel);
				}
				panel.setObject((ViewGroup) row);
				UltimateListViewWrapper.this.ba.raiseEvent(lv, (String) l[1], ids.get(position), name, panel, position);
				return row;
			}
		};
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
				PanelWrapper panel = new PanelWrapper();
				panel.setObject((ViewGroup) row);
				raise("_itemclick", ids.get(position), position, panel);
			}
		});
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				raise("_scrolled", first, visible, total, visible >= total, first + visible >= total);
			}
		});
		lv.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				return Boolean.TRUE.equals(raise("_touch", e.getAction(), (int) e.getX(), (int) e.getY(), e));
			}
		});
	}

	private Object raise(String event, Object... params) {
		if (!ba.subExists(ev + event))
			return null;
		return ba.raiseEvent(getObject(), ev + event, params);
	}

	public void SetStyle(BA ba, byte style) {
	}

	public void setDividerHeight(int height) {
		getObject().setDividerHeight(height);
	}

	public void setDividerDrawable(Drawable d) {
		int h = getObject().getDividerHeight();
		getObject().setDivider(d);
		getObject().setDividerHeight(h);
	}

	public void FastScroller(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}

	public void setNumberOfAsyncLoaders(int n) {
		loaders.shutdown();
		loaders = pool(n);
	}

	private static ExecutorService pool(int n) {
		return Executors.newFixedThreadPool(n, r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		});
	}

	public void SetLoadImageCallbacks(String placeholder, String unused, String postLoad, String error) {
		placeholderSub = placeholder;
		postLoadSub = postLoad;
		errorSub = error;
	}

	public void AddLayout(String name, String creatorSub, String fillerSub, int height, boolean unused) {
		layouts.put(name, new Object[] {creatorSub, fillerSub, height});
	}

	public void AddItem(String layoutName, long id) {
		names.add(layoutName);
		ids.add(id);
		adapter.notifyDataSetChanged();
	}

	public void ClearContent(BA ba) {
		names.clear();
		ids.clear();
		adapter.notifyDataSetChanged();
	}

	public void RefreshContent() {
		adapter.notifyDataSetChanged();
	}

	public int NumberOfItems() {
		return ids.size();
	}

	public long FindIDInVisibleItems(View v) {
		int p = getObject().getPositionForView(v);
		return p < 0 || p >= ids.size() ? -1 : ids.get(p);
	}

	public int GetPositionForID(long id, boolean unused) {
		return ids.indexOf(id);
	}

	public void LoadImageAsync(final BA ba, Object imageView, final String src, final String cacheName, int unused) {
		final ImageView iv = (ImageView) imageView;
		ViewGroup.LayoutParams lp = iv.getLayoutParams();
		final int w = lp == null ? 0 : lp.width, h = lp == null ? 0 : lp.height;
		loading.put(iv, cacheName);
		if (placeholderSub.length() > 0)
			iv.setImageDrawable((Drawable) ba.raiseEvent(getObject(), placeholderSub, w, h));
		loaders.execute(new Runnable() {
			public void run() {
				Bitmap b = null;
				try {
					InputStream in = src.startsWith("http") ? new URL(src).openConnection().getInputStream() : new FileInputStream(src);
					b = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
				}
				final Bitmap bmp = b;
				BA.handler.post(new Runnable() {
					public void run() {
						if (!cacheName.equals(loading.get(iv)))
							return;
						loading.remove(iv);
						Object r;
						if (bmp != null) {
							CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
							bw.setObject(bmp);
							r = postLoadSub.length() > 0 ? ba.raiseEvent(getObject(), postLoadSub, bw, cacheName, w, h) : bw;
						} else
							r = errorSub.length() > 0 ? ba.raiseEvent(getObject(), errorSub, cacheName, w, h) : null;
						if (r != null)
							iv.setImageBitmap(((CanvasWrapper.BitmapWrapper) r).getObject());
					}
				});
			}
		});
	}
}
