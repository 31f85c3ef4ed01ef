// Stand-in for the BetterDialogs library: a modal input box (an AlertDialog holding an EditText).
package flm.b4a.betterdialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.InputType;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class BetterDialogs {
	public static int InputBox(String title, InputParams params, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		EditText et = new EditText(ba.context);
		et.setInputType(params.inputType | (params.multiline ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0)
				| (params.suggestions ? 0 : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
		et.setTextSize(params.inputTextSize);
		et.setGravity(params.Gravity);
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(Html.fromHtml(title)).setView(et);
		if (params.question.length() > 0)
			b.setMessage(Html.fromHtml(params.question));
		int result = Msgbox.ask(b, positive, cancel, negative, icon);
		params.answer = et.getText().toString();
		return result;
	}

	public static class InputParams {
		public int Gravity;
		String question = "", answer = "";
		int inputType = InputType.TYPE_CLASS_TEXT;
		float inputTextSize = 16;
		boolean multiline, suggestions = true;

		public void Initialize() {
		}

		public void setQuestion(String html) {
			question = html;
		}

		public void setQuestionTextSize(int size) {
		}

		public void setSpaceBetween(int space) {
		}

		public void setInputTextSize(int size) {
			inputTextSize = size;
		}

		public void setMultiline(boolean m) {
			multiline = m;
		}

		public void setInputType(int type) {
			inputType = type;
		}

		public void setValidationCallback(String sub) {
		}

		public void setWithSuggestions(boolean s) {
			suggestions = s;
		}

		public String getAnswer() {
			return answer;
		}
	}
}
