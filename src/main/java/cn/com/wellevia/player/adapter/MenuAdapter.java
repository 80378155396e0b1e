/*
 * Shows category names in a list where only checked rows show their underline view. A click only
 * forwards the row's current position to the listener; the caller then marks a row through
 * setItemChecked, which records it in checkedItems and keeps it in checkedPosition so the next
 * call can clear it. setDatas must run before the first bind because it creates checkedItems, and
 * it does not refresh the list itself.
 */
package cn.com.wellevia.player.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.wellevia.R;
import cn.com.wellevia.api.bean.CategoryVo;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {

 private OnItemClickListener itemClickListener;
 private Context context;
 private LayoutInflater inflater;

 private List<CategoryVo> menus = new ArrayList<>();
 private SparseBooleanArray checkedItems;
 private int checkedPosition = -1;

 public MenuAdapter(Context context) {
  this.inflater = LayoutInflater.from(context);
  this.context = context;
 }

 public void setDatas(List<CategoryVo> list) {
  menus.clear();
  menus.addAll(list);
  checkedItems = new SparseBooleanArray(menus.size());
 }

 @Override
 public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  View v = inflater.inflate(R.layout.lessonclassify_menulistfragment_item, parent, false);
  MyViewHolder holder = new MyViewHolder(v);
  holder.itemView.setOnClickListener((View view) -> onItemClicked(holder, view));
  return holder;
 }

 private void onItemClicked(MyViewHolder holder, View v) {
  // The position is read when the click happens, so it stays right after rows move; it can be
  // RecyclerView.NO_POSITION while the holder is not laid out.
  int pos = holder.getAdapterPosition();
  if (itemClickListener != null) {
   itemClickListener.onItemClick(pos, v, holder);
  }
 }

 @Override
 public void onBindViewHolder(MyViewHolder holder, int position) {
  // Positions never put into checkedItems read as false, so rows start without the underline.
  if (!checkedItems.get(position)) {
   holder.lineView.setVisibility(View.INVISIBLE);
  } else {
   holder.lineView.setVisibility(View.VISIBLE);
  }
  holder.nameView.setText(menus.get(position).getName());
 }

 @Override
 public int getItemCount() {
  return menus.size();
 }

 public void setItemChecked(int position) {
  // Example: with row 2 checked, setItemChecked(5) marks row 5, clears row 2 and sets
  // checkedPosition to 5.
  checkedItems.put(position, true);
  if (checkedPosition > -1) {
   checkedItems.put(checkedPosition, false);
   notifyItemChanged(checkedPosition);
  }
  notifyDataSetChanged();
  checkedPosition = position;
 }

 public void setOnItemClickListener(OnItemClickListener listener) {
  this.itemClickListener = listener;
 }

 class MyViewHolder extends RecyclerView.ViewHolder {
  View lineView;
  TextView nameView;

  public MyViewHolder(View itemView) {
   super(itemView);
   lineView = itemView.findViewById(R.id.view_line);
   nameView = itemView.findViewById(R.id.tv_name);
  }
 }

 public interface OnItemClickListener {
  void onItemClick(int pos, View v, RecyclerView.ViewHolder holder);
 }
}
