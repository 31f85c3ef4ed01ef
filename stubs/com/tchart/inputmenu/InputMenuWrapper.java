// Stand-in for the InputMenu library: a modal list dialog answering the chosen index (DialogResponse.CANCEL when cancelled).
package com.tchart.inputmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class InputMenuWrapper {
	public static int Show(List items, String title, BA ba) {
		String[] texts = new String[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = String.valueOf(items.Get(i));
		final int[] result = {DialogResponse.CANCEL};
		Msgbox.waitFor(new AlertDialog.Builder(ba.context).setTitle(title).setItems(texts, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		}).create());
		return result[0];
	}
}
