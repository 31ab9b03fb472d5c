package ug.org.hamwe.digitallearningplatform.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.models.Module;
import ug.org.hamwe.digitallearningplatform.models.Session;

/**
 * Display modules from a callback to an activity
 * default extension of {@link RecyclerView.Adapter<ViewHolder>}
 * Returns each view to an OnCLick listener
 *
 */
public class ModuleRecycleViewAdapter extends RecyclerView.Adapter<ModuleRecycleViewAdapter.ViewHolder> {

    // load modules from a callback to an activity
    public interface ClickListener {
        // return a module in this list
        void launchIntent(Module module);
    }

    private ClickListener clickListener;
    private List<Module> moduleList;
    private Context context;
    AppDatabase db;
    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();
    ArrayList<Integer> session;
    ArrayList<Integer> farmer;

    /**
     * Class constructor for displaying session modules
     * @param clickListener handle to an activity
     * @param context application context
     * @param session session ids
     */
    public ModuleRecycleViewAdapter(ClickListener clickListener, Context context,ArrayList<Integer> session) {
        this.clickListener = clickListener;
        this.moduleList = new ArrayList<>() ;
        this.context = context;
        this.db = AppDatabase.getAppDatabase(context);
        this.session = session;
    }

    /**
     * Class constructor for displaying modules of a group of farmers
     * @param clickListener handle to an activity
     * @param context application context
     * @param session group session ids
     * @param farmer array list of farmer ids
     */
    public ModuleRecycleViewAdapter(ClickListener clickListener, Context context,ArrayList<Integer> session,ArrayList<Integer> farmer) {
        this.clickListener = clickListener;
        this.moduleList = new ArrayList<>() ;
        this.context = context;
        this.db = AppDatabase.getAppDatabase(context);
        this.session = session;
        this.farmer = farmer;
    }

    /**
     * create recycleview view
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_layout,parent,false);
        return new ViewHolder(v);
    }

    /**
     * data binding to display views index position
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must be below moduleList.size(); the list only changes through updateTodoList
        // and addRow.
        Module module = moduleList.get(position);

        ArrayList<String> farmer_list = new ArrayList<String>();
        // A recycled holder starts with both icons hidden.
        holder.imvDone.setVisibility(View.GONE);
        holder.imvDone2.setVisibility(View.GONE);

        // check if passed parameter are valid
        if (farmer != null && farmer.size() >0)  {

            // get a list of farmers filtered by ids passed at constructor
            List<Farmer> farmers = db.farmerDAO().getFarmerByIdList(farmer);

            // fill up an array of strings
            for (int a= 0; a < farmers.size(); a ++) {
                // The session query is keyed by the farmer_id strings, not the integer ids passed
                // to the constructor, so the ids are mapped to those strings first.
                String farm = farmers.get(a).getFarmer_id();
                farmer_list.add(farm);
            }

            // These are the sessions of this module for any of the selected farmers, so several
            // rows with different statuses can come back.
            List<Session> itemList = db.sessionDAO().getSessionByModuleFarmerArray(farmer_list,module.getId());

            Log.v("MOD","Module STATUS"+ itemList);

            for (int x=0; x < itemList.size(); x++) {
                if (itemList != null) {
                    Log.v("MOD","Module STATUS"+itemList.get(x).getStatus().toUpperCase());
                    // Statuses are upper-cased before comparing, so "completed" and "Completed"
                    // both match. When one farmer has completed the module and another is in
                    // progress, both icons become visible.
                    if (itemList.get(x).getStatus().toUpperCase().equals("COMPLETED")) {
                        holder.imvDone.setVisibility(View.VISIBLE);
                    }

                    System.out.print("Module STATUS" + itemList.get(x).getStatus().toUpperCase());
                    if (itemList.get(x).getStatus().toUpperCase().equals("INPROGRESS")) {
                        holder.imvDone2.setVisibility(View.VISIBLE);

                    }

                }
            }
        }


        String topic_description = module.getName();

        holder.txtTopic.setText(topic_description);
        holder.txtId.setText(String.valueOf(module.getId()));


        // The badge shows the module's sequence number, in the primary dark colour on every row.
        TextDrawable drawable = mTextDrawable.build(String.valueOf(module.getSequence()), ContextCompat.getColor(context, R.color.colorPrimaryDark));

        holder.imageView.setImageDrawable(drawable);

    }

    /**
     * number of views to be displayed
     * @return
     */
    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    /**
     * creates a list of modules
     * @param list
     */
    public void updateTodoList(List<Module> list) {
        // Clear then addAll keeps the same list instance that the adapter and the click listener
        // read from.
        moduleList.clear();
        moduleList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * adds a new module to the list
     * @param mod
     */
    public void addRow(Module mod) {
        moduleList.add(mod);
        notifyDataSetChanged();
    }

    /**
     * Initialize and represent the view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTopic;
        public TextView txtId;
        public ImageView imageView;
        public ImageView imvDone;
        public ImageView imvDone2;

        public LinearLayout  topiLayoutView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTopic = itemView.findViewById(R.id.txtTopic);
            txtId = itemView.findViewById(R.id.txtTopicId);
            imageView = itemView.findViewById(R.id.circleViewCo);
            imvDone = itemView.findViewById(R.id.imvDone);
            imvDone2 = itemView.findViewById(R.id.imvDone2);
            topiLayoutView = itemView.findViewById(R.id.topicLayout) ;
            // on click to launch activity passing a Module object.
            topiLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The row handed back is looked up by the holder's current adapter position at
                    // click time, not the position it was bound at.
                    clickListener.launchIntent(moduleList.get(getAdapterPosition()));
                }
            });
        }
    }

}
