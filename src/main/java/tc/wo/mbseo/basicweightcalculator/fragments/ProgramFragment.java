/*
 * Shows a list of programs fetched from the server and, when a row is tapped, either opens a
 * deeper list or plays that row's video. onCreateView finds the ListView. onActivityCreated then
 * builds the adapter, posts the request whose success callback fills that adapter, and wires up
 * the click handler. Each row carries its own idx, and tapping a row with children starts
 * ProgramListActivity with that idx, so the same screen can be nested level by level.
 */
package tc.wo.mbseo.basicweightcalculator.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tc.wo.mbseo.basicweightcalculator.ProgramListActivity;
import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.adapters.ProgramAdapter;
import tc.wo.mbseo.basicweightcalculator.bases.IFragment;
import tc.wo.mbseo.basicweightcalculator.models.ProgramData;
import tc.wo.mbseo.connie.https.HTTPServer;

public class ProgramFragment extends Fragment implements IFragment {
    private ListView lvProgram = null;
    private ProgramAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_program, container, false);

        lvProgram = (ListView) viewGroup.findViewById(R.id.lvProgram);

        return viewGroup;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created before the request is posted, so the success callback has a
        // target to add rows to whenever the reply arrives.
        adapter = new ProgramAdapter(getActivity());

        // The top-level rows, or under ProgramListActivity the rows under the idx it hands on.
        RequestParams params = getArguments() == null ? null : new RequestParams("idx", getArguments().getInt("idx"));
        // data read
        HTTPServer.getInstance().post(getActivity(), "/basic_weight/program_select.php", params, new HTTPServer.HttpServerResponseHandler() {
            @Override
            public void onSuccess(int rtn, JSONObject json) {
                try {
                    // The reply must hold a "data" array, and Gson maps each element onto a
                    // ProgramData by field name; if the key is missing the code lands in the catch
                    // and the list stays empty.
                    JSONArray jsonarr = json.getJSONArray("data");
                    Gson g = new Gson();
                    ProgramData[] dataList = g.fromJson(jsonarr.toString(), ProgramData[].class);

                    adapter.addAll(dataList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        lvProgram.setAdapter(adapter);
        lvProgram.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProgramData data = adapter.getItem(position);
                Intent intent;

                // A row whose child is above zero is a branch and reopens the list one level down.
                // Otherwise it is a leaf, and its video_id is played in the standalone YouTube
                // player from time 0, autoplaying and not in lightbox mode.
                if (data.child > 0) {
                    intent = new Intent(getActivity(), ProgramListActivity.class);
                    intent.putExtra("idx", data.idx);
                } else {
                    // show the video
                    intent = YouTubeStandalonePlayer.createVideoIntent(getActivity(), "YOUR_YOUTUBE_API_KEY", data.video_id, 0, true, false);
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void update() {
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_3);
    }

}
