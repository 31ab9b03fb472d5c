package ug.org.hamwe.digitallearningplatform.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ug.org.hamwe.digitallearningplatform.R;
import ug.org.hamwe.digitallearningplatform.models.AppDatabase;
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;
import ug.org.hamwe.digitallearningplatform.utils.SessionManager;

/**
 * Display farmers a callback to an activity
 * default extension of {@link RecyclerView.Adapter<ViewHolder>}
 * Returns each view to an OnCLick listener
 *
 */
public class SelectFarmerRecyclerViewAdapter extends RecyclerView.Adapter<SelectFarmerRecyclerViewAdapter.ViewHolder> implements Filterable {

    // load a farmer from a callback to an activity
    public interface ClickListener {
        // return the ids of the selected farmers
        void launchIntent(ArrayList<Integer> farmers);
    }

    private ClickListener clickListener;
    private List<Farmer> farmerList;

    /**
     * All three list fields start as the same object. A published filter result points farmerList
     * at the filter's own list; updateTodoList and addRow change the base, farmerListFiltered, and
     * show it again.
     */
    private List<Farmer> farmerListFiltered;
    private List<Farmer> farmeroriginalList;
    // pass an instance of a filter class
    CustomFilter filter;
    /**
     * Selected farmer ids, kept in click order. An id is added only when its box is unchecked and
     * removed when it is checked, so it holds no duplicates.
     */
    private ArrayList<Integer> myList;
    ColorGenerator mGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();

    SessionManager mSession;
    Context context;
    AppLanguage al;
    HashMap<String, String> lang;
    /**
     * Class constructor
     * @param clickListener handle to an activity
     * @param list of farmers
     * @param ctx application context
     */
    public  SelectFarmerRecyclerViewAdapter(ClickListener clickListener, List<Farmer> list, Context ctx) {
        this.clickListener = clickListener;
        this.farmerList = list;
        this.farmeroriginalList = list;
        this.farmerListFiltered = list;
        this.myList = new ArrayList<Integer>();
        this.mSession = new SessionManager();
        context = ctx;
        this.al = new AppLanguage(ctx);
        this.lang = al.get_translation();
    }

    /**
     * return view
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_farmer_item_layout,parent,false);
        return new ViewHolder(v);
    }

    /**
     * Data binding to display views in recycle view
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Farmer farmer = farmerList.get(position);

        AppDatabase db = AppDatabase.getAppDatabase(context);
        // This counts the distinct sessions with status "COMPLETED" for this farmer. It is queried
        // on every bind.
        int session_size_completed = db.sessionDAO().getSessionBySingleFarmerStatusDistinct(farmer.getFarmer_id(),"COMPLETED");

        holder.txtName.setText(String.format("%s %s", farmer.getFirst_name(),farmer.getLast_name()));
        holder.txtPhoneNumber.setText(String.valueOf(farmer.getPhone_number()));
        holder.txtGender.setText(farmer.getGender());
        holder.txtFarmerId.setText(farmer.getFarmer_id());
        holder.txvSessions.setText(session_size_completed+"");
        // The selection is kept by farmer id, so a row shows it wherever a search puts the farmer.
        boolean selected = myList.contains(farmer.getId());
        holder.farmerCheckBox.setChecked(selected);
        holder.cardView.setBackgroundColor(Color.parseColor(selected ? "#cdf3b7" : "#ffffff"));

        // get first character of first name,
        // set color of background to color generated from name
        TextDrawable drawable = mTextDrawable.build(String.valueOf(farmer.getFirst_name().charAt(0)), mGenerator.getColor(farmer.getFirst_name()));
        holder.imageView.setImageDrawable(drawable);
    }

    /**
     * number of views to be display
     * @return
     */
    @Override
    public int getItemCount() {
        return farmerList.size();
    }

    /**
     * creates a list of farmers from the database
     * @param list
     */
    public void updateTodoList(List<Farmer> list) {
        this.farmerListFiltered = new ArrayList<>(list);
        this.farmerList = this.farmerListFiltered;
        notifyDataSetChanged();
    }

    /**
     * add a single farmer to the current list
     * @param farma
     */
    public void addRow(Farmer farma) {
        farmerListFiltered.add(farma);
        farmerList = farmerListFiltered;
        notifyDataSetChanged();
    }

    /**
     * custom filter for searching first name, last name and farmer id
     * @return
     */
    // Return the filter class
    @Override
    public Filter getFilter() {
        if(filter==null)
        {
            filter=new CustomFilter();
        }
        return filter;
    }

    /**
     * long value of position to be used for the item id.
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // The item id is the row position, so ids change when the list is filtered.
        return position;
    }

    /**
     * the view type of the item at position for the purposes of view recycling
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    /**
     * Filter a list of farmer view to display a selected farmers
     */
    class CustomFilter extends Filter {

        /**
         * methods returns a new list of filtered data
         * @param constraint
         * @return
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint returns the whole base list.
            if(constraint != null && constraint.length() > 0) {
                //CONSTARINT TO UPPER
                constraint = constraint.toString().toUpperCase();

                ArrayList<Farmer> filters = new ArrayList<Farmer>();

                // get suggested farmers based on the list of farmers
                for(int i=0; i<farmerListFiltered.size(); i++) {
                    Farmer f = farmerListFiltered.get(i);

                    // Constraints on first name , last name and farmer id
                    if(f.getFirst_name().toUpperCase().contains(constraint) ||
                            f.getLast_name().toUpperCase().contains(constraint)||
                            f.getFarmer_id().toUpperCase().contains(constraint)) {

                        filters.add(f);
                    }

                }

                results.count = filters.size();
                results.values = filters;

            } else {
                results.count = farmerListFiltered.size();
                results.values = farmerListFiltered;
            }

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering always stores a List<Farmer> in values, so this cast holds.
            farmerList = (List<Farmer>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * holds a view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPhoneNumber, txtName, txtGender, txtFarmerId;
        public LinearLayout cardView;
        public ImageView imageView;
        public CheckBox farmerCheckBox;
        public TextView txtN, txtPN, txtG, txtS;
        public TextView txvSessions;

        public ViewHolder(View itemView) {
            super(itemView);

            txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber);
            txtName = itemView.findViewById(R.id.txtName);
            txtGender = itemView.findViewById(R.id.txtGender);
            txtFarmerId = itemView.findViewById(R.id.txtFarmerId);
            txvSessions = itemView.findViewById(R.id.txvSessions);
            cardView = itemView.findViewById(R.id.cardView);
            imageView = itemView.findViewById(R.id.imgFarmerProfile);
            farmerCheckBox = itemView.findViewById(R.id.farmerCheckBox);

            txtN = itemView.findViewById(R.id.txtN);
            txtPN = itemView.findViewById(R.id.txtPN);
            txtG = itemView.findViewById(R.id.txtG);
            txtS = itemView.findViewById(R.id.txtS);


            // New holders always start unchecked. The selection lives in myList and the view
            // state, not in the Farmer objects.
            farmerCheckBox.setChecked(false);

            txtN.setText(lang.get("NM"));
            txtPN.setText(lang.get("PN"));
            txtG.setText(lang.get("GND"));
            txtS.setText(lang.get("SES"));

            // set a on click listerner
            // toggles the farmer's selection and propagates the selected ids
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    if(farmerCheckBox.isChecked() == false) {
                        // At most 1000 farmers can be selected. Further clicks on unchecked rows
                        // change nothing, but the listener is still called.
                        if(myList.size() < 1000) {
                            cardView.setBackgroundColor(Color.parseColor("#cdf3b7"));
                            farmerCheckBox.setChecked(true);
                            myList.add(farmerList.get(getAdapterPosition()).getId());
                            // add farmer to a list of selected farmers
                            Log.v("SFRA","Farmer ids Add"+myList.toString());

                        }
                    } else {
                        cardView.setBackgroundColor(Color.parseColor("#ffffff"));
                        farmerCheckBox.setChecked(false);
                        // Boxing the id makes this remove(Object), which removes the value. A bare
                        // int would call remove(int) and drop by index.
                        myList.remove(new Integer(farmerList.get(getAdapterPosition()).getId()));
                        // remove farmer from a list of selected farmers
                        Log.v("SFRA","Farmer ids Remove"+myList.toString());
                    }

                    // The same myList instance is passed on every click, so the receiver sees
                    // later additions and removals through it.
                    clickListener.launchIntent(myList);

                    Log.v("SFRA","Farmer ids Selected"+myList.toString());

                }
            });

        }
    }
}
