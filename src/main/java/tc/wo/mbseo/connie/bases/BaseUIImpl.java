/*
 * Implements the BaseUI helpers. toast and the id variant of checkNullandToast use the Context set
 * by applyContext, so applyContext must be called first. createAlertDialog and inflate take their
 * own Context instead.
 */
package tc.wo.mbseo.connie.bases;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class BaseUIImpl implements BaseUI {
	
	protected Context context = null;
	protected BaseUI baseUI = null;
	
	public BaseUIImpl(BaseUI baseUI)
	{
		this.baseUI = baseUI;
	}
	
	public void applyContext(Context context)
	{
		this.context = context;
	}
	@Override
	public Toast toast(String string) {
		return Toast.makeText(context, string, Toast.LENGTH_SHORT);
	}
	
	@Override
	public boolean checkNullandToast(String text, String string) {
		// Returns true, after showing the message, when text is null, empty or the literal "null".
		boolean result = isNull(text);
		if (result)
		{
			toast(string).show();
		}
		return result;
	}
	@Override
	public boolean checkNullandToast(String text, int id) {
		return checkNullandToast(text,context.getString(id));
	}

	@Override
	public boolean isNull(String str) {
		return str==null || "null".equals(str) || "".equals(str);
	}

	@Override
	public AlertDialog createAlertDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		return builder.create();
	}

	@Override
	public View inflate(Context context, int layoutId, ViewGroup layout) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a non-null layout, the inflated view is attached to it and the layout itself is
		// returned.
		return inflater.inflate(layoutId, layout);
	}
}
