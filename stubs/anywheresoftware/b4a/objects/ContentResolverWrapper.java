// Stand-in for the B4A ContentResolver library; only its UriWrapper is used.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import android.net.Uri;

public class ContentResolverWrapper {
	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) { setObject(Uri.parse(uri)); }
	}
}
