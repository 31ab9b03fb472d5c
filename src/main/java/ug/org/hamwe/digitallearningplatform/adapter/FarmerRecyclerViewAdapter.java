/*
 * Shows farmers with name, phone number, gender, farmer id and a coloured first-letter badge, and
 * searches them through Filterable. farmerListFiltered is the base list that searches run against,
 * and farmerList is what is displayed and clicked. updateTodoList and addRow reset the display to
 * the whole base list. CustomFilter keeps farmers whose first name, last name or farmer id
 * contains the query, ignoring case, and publishes them to farmerList. Field labels come from an
 * AppLanguage translation map, which must be loaded before the first ViewHolder is created.
 */
package ug.org.hamwe.digitallearningplatform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ug.org.hamwe.digitallearningplatform.models.Farmer;
import ug.org.hamwe.digitallearningplatform.utils.AppLanguage;

public class FarmerRecyclerViewAdapter extends RecyclerView.Adapter<FarmerRecyclerViewAdapter.ViewHolder> implements  Filterable{

    /**
     * For a given key the palette returns the same colour each time, so a first name keeps its
     * badge colour.
     */
    ColorGenerator mGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder mTextDrawable = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();
    private ClickListener clickListener;
    /**
     * farmerList is displayed and read on clicks, and farmerListFiltered is the search base;
     * farmeroriginalList is set only in the constructors.
     */
    private List<Farmer> farmerList,farmeroriginalList,farmerListFiltered;
    Context context;
    /**
     * Translations keyed by short codes such as "NM", "PN" and "GND"; the ViewHolder constructor
     * reads it.
     */
    HashMap<String, String> lang;
    AppLanguage al;
    /**
     * Created on the first getFilter call and reused after that.
     */
    CustomFilter filter;


    /**
     * This constructor leaves lang null; onCreateViewHolder loads it from the list's context.
     */
    public FarmerRecyclerViewAdapter(ClickListener clickListener, List<Farmer> farmerList) {
        this.clickListener = clickListener;
        // All three fields start as the same list object that the caller passed in, until a
        // filter run assigns a new list to farmerList.
        this.farmerList = farmerList;
        this.farmeroriginalList = farmerList;
        this.farmerListFiltered = farmerList;
    }

    /**
     * Loads the translation map at once from the given context, so onCreateViewHolder does not
     * need to.
     */
    public FarmerRecyclerViewAdapter(ClickListener clickListener, List<Farmer> farmerList, Context context) {
        this.clickListener = clickListener;
        this.farmerList = farmerList;
        this.farmeroriginalList = farmerList;
        this.farmerListFiltered = farmerList;
        this.context = context;
        al = new AppLanguage(this.context);
        lang = al.get_translation();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must run before new ViewHolder, whose constructor reads lang to set the labels.
        if (lang == null)
            lang = new AppLanguage(parent.getContext()).get_translation();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.farmer_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the displayed list, so positions line up with the last published search result.
        final Farmer farmer = farmerList.get(position);

        holder.txtName.setText(farmer.getFirst_name() +" "+farmer.getLast_name() );
        // String.valueOf turns the value into text; an int passed straight to setText would be
        // taken as a string resource id.
        holder.txtPhoneNumber.setText(String.valueOf(farmer.getPhone_number()));
        holder.txtGender.setText(farmer.getGender());
        holder.txtFarmerId.setText(farmer.getFarmer_id());


        // The badge is the first letter of the first name, so an empty first name throws on
        // charAt.
        TextDrawable drawable = mTextDrawable.build(String.valueOf(farmer.getFirst_name().charAt(0)),mGenerator.getColor(farmer.getFirst_name()) );
        holder.imageView.setImageDrawable(drawable);


    }

    @Override
    public int getItemCount() {
        return farmerList.size();
    }
    /**
     * The new list becomes the base that searches run against, and is shown whole.
     */
    public void updateTodoList(List<Farmer> items) {
        // Copies items, so later changes to the caller's list are not seen; any active search is
        // dropped and the whole list shows until the filter runs again.
        farmerListFiltered = new ArrayList<>(items);
        farmerList = farmerListFiltered;
        notifyDataSetChanged();
    }

    public void addRow(Farmer todo) {
        // Adds to the search base so the new farmer can turn up in later searches, then shows the
        // whole base list again.
        this.farmerListFiltered.add(todo);
        this.farmerList = this.farmerListFiltered;
        notifyDataSetChanged();
    }



    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    /**
     * Inner class so it can read lang, farmerList and clickListener from the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtName,txtGender,txtPhoneNumber,txtFarmerId;
        public LinearLayout cardView;
        public ImageView imageView;
        public TextView txtN,txtPN,txtG,txtS;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPhoneNumber = (TextView) itemView.findViewById(R.id.txtPhoneNumber);
            txtName = (TextView)itemView.findViewById(R.id.txtName);
            txtGender = (TextView)itemView.findViewById(R.id.txtGender);
            txtFarmerId = (TextView)itemView.findViewById(R.id.txtFarmerId);
            cardView = (LinearLayout)itemView.findViewById(R.id.cardView);
            imageView = (ImageView)itemView.findViewById(R.id.imgFarmerProfile);

            txtN = (TextView)itemView.findViewById(R.id.txtN);
            txtPN = (TextView)itemView.findViewById(R.id.txtPN);
            txtG = (TextView)itemView.findViewById(R.id.txtG);


            // A key missing from the map gives null here.
            txtN.setText(lang.get("NM"));
            txtPN.setText(lang.get("PN"));
            txtG.setText(lang.get("GND"));


            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Uses the displayed list, so tapping a row in a search result gives that
                    // farmer's id.
                    clickListener.launchIntent(farmerList.get(getAdapterPosition()).getId());
                }
            });
        }
    }

    public interface ClickListener {
        void launchIntent(int farmerId);
    }


    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread.
     */
    class CustomFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();

            //CHECK TO SEE IF TEXT IS NULL OR EMPTY
            if(charSequence!= null && charSequence.length() > 0) {

                //charSequence TO UPPER
                charSequence = charSequence.toString().toUpperCase();

                //STORE OUR FILTERED FARMERS
                List<Farmer> filteredFarmers = new ArrayList<>();
                Farmer farmer = null;
                for(int i=0;i<farmerListFiltered.size();i++) {
                    farmer =  farmerListFiltered.get(i);
                    // Example: "ann" becomes "ANN" and matches a first name of "Joanna" because
                    // "JOANNA" contains it. Any one of the three fields matching is enough.
                    if(farmer.getFirst_name().toUpperCase().contains(charSequence) || farmer.getLast_name().toUpperCase().contains(charSequence)|| farmer.getFarmer_id().toUpperCase().contains(charSequence)) {
                        filteredFarmers.add(farmer);
                    }
                }

                results.count = filteredFarmers.size();
                results.values = filteredFarmers;
            } else {
                // A null or empty query returns the base list object itself, so the whole list
                // shows again.
                results.count = farmerListFiltered.size();
                results.values = farmerListFiltered;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The unchecked cast holds because performFiltering only stores List<Farmer> values.
            farmerList = (List<Farmer>) filterResults.values;
            notifyDataSetChanged();


        }
    }

}
