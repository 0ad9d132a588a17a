/*
 * Contract for common UI helpers: storing a Context; building toasts, dialogs and inflated views;
 * and treating null, empty or "null" strings as missing, with an optional toast.
 */
package tc.wo.mbseo.connie.bases;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public interface BaseUI {
	public void applyContext(Context context);
	public Toast toast(String string);
	public boolean checkNullandToast(String text, String string);
	public boolean checkNullandToast(String text, int id);
	public View inflate(Context context, int layoutId, ViewGroup layout);
	public AlertDialog createAlertDialog(Context context);
	public boolean isNull(String str);

}
