// Stand-in for the B4A runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	// an empty uri means no data
	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
	public void SetType(String type) { getObject().setType(type); }
	/**
	 * A number or boolean fails the CharSequence cast here, while the library's PutExtra stores
	 * such values.
	 */
	public void PutExtra(String name, Object value) {
		if (value instanceof String) getObject().putExtra(name, (String) value);
		else if (value instanceof Parcelable) getObject().putExtra(name, (Parcelable) value);
		else getObject().putExtra(name, (CharSequence) value);
	}
}
