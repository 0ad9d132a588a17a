/*
 * Turns ProgramData items into list rows. A row is inflated from item_program only when the list
 * has none to recycle, and each call just writes the item's title and expl into it.
 */
package tc.wo.mbseo.basicweightcalculator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.models.ProgramData;
import tc.wo.mbseo.connie.utils.StaticViewporter;

/**
 * Rows of the program list: each shows its title with expl under it.
 */
public class ProgramAdapter extends ArrayAdapter<ProgramData> {

    public ProgramAdapter(Context context) {
        super(context, R.layout.item_program);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row comes from this adapter, so it already holds both TextViews and only its
        // texts change.
        if(convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_program, parent, false);
        }
        ProgramData data = getItem(position);
        ((TextView) StaticViewporter.findViewById(convertView, R.id.tvProgramTitle)).setText(data.title);
        ((TextView) StaticViewporter.findViewById(convertView, R.id.tvProgramExpl)).setText(data.expl);
        return convertView;
    }
}
