// Stand-in for the B4A runtime's VideoViewWrapper: a VideoView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.VideoView;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	@Override
	protected VideoView createView(Context context) {
		return new VideoView(context);
	}

	// an empty dir means fileName is a url
	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoPath(dir.length() == 0 ? fileName : new java.io.File(dir, fileName).toString());
	}

	public void Play() {
		getObject().start();
	}
}
