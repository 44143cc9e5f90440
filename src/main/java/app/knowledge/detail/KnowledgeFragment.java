/*
 * Fragment that shows a fixed list of knowledge topics and opens KnowledgeDetailActivity for the
 * tapped one. The constructor builds the list; onAttach keeps the host as MainActivity;
 * onViewCreated puts a KnowledgeAdapter on the RecyclerView, with a click listener that passes the
 * tapped entry as an intent extra; onResume records a view event. The host reference must be set
 * by onAttach before onResume or a click, or those throw.
 */
package app.knowledge.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.privacy.dialog.ItemClickListener;
import app.analytics.EventTracker;

import com.torbedor.bpmanager.MainActivity;
import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.modules.knowledge.KnowledgeDetailActivity;
import com.torbedor.bpmanager.main.knowledge.KnowledgeLocalData;
import com.calvidex.cnframework.common.SingleTopIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeFragment extends Fragment {
    /**
     * Caches views by id for the current view hierarchy only; onDestroyView empties it so a later
     * view does not get views from the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built once per fragment instance, and the adapter and the click listener index the same
     * list, so a row position is also the index of its entry here.
     */
    public final List<KnowledgeLocalData> knowledgeList;

    /**
     * Set in onAttach; the cast throws if the host is not a MainActivity.
     */
    public MainActivity activity;

    public KnowledgeFragment() {
        ArrayList<KnowledgeLocalData> list = new ArrayList<>();
        list.add(new KnowledgeLocalData(2131886416, 2131886389, 2131231124, 2131099884, false));
        // This second entry uses the same color resource the adapter compares against, so its card
        // gets a black title while the other cards get white ones.
        list.add(new KnowledgeLocalData(2131886405, 2131886378, 2131231113, 2131099873, false));
        list.add(new KnowledgeLocalData(2131886426, 2131886399, 2131231134, 2131099894, false));
        // The remaining entries use the constructor's default for the lock flag
        list.add(new KnowledgeLocalData(2131886425, 2131886398, 2131231133, 2131099893, false, 16));
        list.add(new KnowledgeLocalData(2131886427, 2131886400, 2131231135, 2131099895, false, 16));
        list.add(new KnowledgeLocalData(2131886428, 2131886401, 2131231136, 2131099896, false, 16));
        list.add(new KnowledgeLocalData(2131886429, 2131886402, 2131231137, 2131099897, false, 16));
        list.add(new KnowledgeLocalData(2131886430, 2131886403, 2131231138, 2131099898, false, 16));
        list.add(new KnowledgeLocalData(2131886431, 2131886404, 2131231139, 2131099899, false, 16));
        list.add(new KnowledgeLocalData(2131886406, 2131886379, 2131231114, 2131099874, false, 16));
        list.add(new KnowledgeLocalData(2131886407, 2131886380, 2131231115, 2131099875, false, 16));
        list.add(new KnowledgeLocalData(2131886408, 2131886381, 2131231116, 2131099876, false, 16));
        list.add(new KnowledgeLocalData(2131886409, 2131886382, 2131231117, 2131099877, false, 16));
        list.add(new KnowledgeLocalData(2131886410, 2131886383, 2131231118, 2131099878, false, 16));
        list.add(new KnowledgeLocalData(2131886411, 2131886384, 2131231119, 2131099879, false, 16));
        list.add(new KnowledgeLocalData(2131886412, 2131886385, 2131231120, 2131099880, false, 16));
        list.add(new KnowledgeLocalData(2131886413, 2131886386, 2131231121, 2131099881, false, 16));
        list.add(new KnowledgeLocalData(2131886414, 2131886387, 2131231122, 2131099882, false, 16));
        list.add(new KnowledgeLocalData(2131886415, 2131886388, 2131231123, 2131099883, false, 16));
        list.add(new KnowledgeLocalData(2131886417, 2131886390, 2131231125, 2131099885, false, 16));
        list.add(new KnowledgeLocalData(2131886418, 2131886391, 2131231126, 2131099886, false, 16));
        list.add(new KnowledgeLocalData(2131886419, 2131886392, 2131231127, 2131099887, false, 16));
        list.add(new KnowledgeLocalData(2131886420, 2131886393, 2131231128, 2131099888, false, 16));
        list.add(new KnowledgeLocalData(2131886421, 2131886394, 2131231129, 2131099889, false, 16));
        list.add(new KnowledgeLocalData(2131886422, 2131886395, 2131231130, 2131099890, false, 16));
        list.add(new KnowledgeLocalData(2131886423, 2131886396, 2131231131, 2131099891, false, 16));
        list.add(new KnowledgeLocalData(2131886424, 2131886397, 2131231132, 2131099892, false, 16));
        knowledgeList = list;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Kept so that onResume and item clicks can use the host without calling getActivity each
        // time.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131558477, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final KnowledgeAdapter knowledgeAdapter = new KnowledgeAdapter(knowledgeList);
        knowledgeAdapter.listener = new ItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                // The position comes from the adapter, which reads the same list, so this gets the
                // entry for the tapped row.
                final KnowledgeLocalData knowledgeLocalData = knowledgeList.get(position);
                final Activity activity = KnowledgeFragment.this.activity;
                // An unset host throws here; the throw null after it only ends the branch for the
                // compiler and is never reached.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(knowledgeLocalData, "knowledgeLocalData");
                // The whole entry goes in the intent under this key, so the detail screen gets its
                // data from the intent and not from this fragment.
                activity.startActivity(new SingleTopIntent(activity, KnowledgeDetailActivity.class).putExtra("EXTRA_KNOWLEDGE_LOCAL_DATA", knowledgeLocalData));
            }
        };
        // Checks the cache first; on a miss it searches the view returned from onCreateView and
        // caches the result only if it was found.
        View cachedView = viewCache.get(R.id.knowledgeRecyclerView);
        if (cachedView == null) {
            View view2 = getView();
            cachedView = null;
            if (view2 != null) {
                View view3 = view2.findViewById(R.id.knowledgeRecyclerView);
                if (view3 != null) {
                    viewCache.put(R.id.knowledgeRecyclerView, view3);
                    cachedView = view3;
                }
            }
        }
        ((RecyclerView) cachedView).setAdapter(knowledgeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        final MainActivity context = this.activity;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Runs on every resume, so coming back to this screen from the detail screen records
        // another "viewed" event.
        EventTracker.trackEvent(context, "context", "knowledge_fragment", "eventId", "viewed", "eventValue", context,
                "knowledge_fragment", "viewed");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views from the destroyed hierarchy are dropped here, so the next onViewCreated looks
        // them up again in the new view.
        viewCache.clear();
    }
}
