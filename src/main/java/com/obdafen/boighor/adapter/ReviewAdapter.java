/*
 * Shows book reviews read from the static list behind GIveMeReview instead of from its own field,
 * so the count and contents change only when that shared list changes and the adapter is notified.
 * Each row shows the reviewer, a date, a collapsible review text, a rating and an optional reply
 * block. The reply block shows the replier's own photo and a type label when the replier string
 * contains "Author". Otherwise it shows the app's notification icon without the label.
 */
package com.obdafen.boighor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obdafen.boighor.R;
import com.obdafen.boighor.model.bookDetailsDataModel.Review;
import com.obdafen.boighor.utils.GIveMeReview;
import com.skyhope.showmoretextview.ShowMoreTextView;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {
  
  private final Context context;
  
  public ReviewAdapter(Context context) {
      this.context = context;
  }
  
  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reviews, parent, false);
      return new ViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
  
  	// Position indexes straight into the shared list, so it must stay the same list that
  	// getItemCount measured.
  	Review review = GIveMeReview.getReviewArrayList().get(position);
  
      holder.nameTV.setText(review.getUsername());
      // Only the part before the first space is shown later; a value of the form "D T" displays as
      // "D".
      String[] strSplitArray = review.getDatetime().split(" ");
      // The text view collapses to four lines and shows these two labels to expand and collapse;
      // they are set on every bind because holders are reused.
      holder.commentsTV.addShowMoreText("আরও পড়ুন");
      holder.commentsTV.addShowLessText("পূর্বের অবস্থা");
      holder.commentsTV.setShowingLine(4);
      // Html.fromHtml renders any markup in the stored review text instead of showing raw tags.
      holder.commentsTV.setText(Html.fromHtml(review.getReviewtext()));
      holder.commentsTV.setShowMoreColor(context.getResources().getColor(R.color.continue_reading));
      holder.commentsTV.setShowLessTextColor(context.getResources().getColor(R.color.minimize_reading));
      // An empty reply string hides the whole reply block; getReplyText must not be null here,
      // since equals is called on it.
      if (review.getReplyText().equals("")) {
          holder.replayLinearLayout.setVisibility(View.GONE);
      } else {
          // Like the review date, only the segment before the first space is shown.
          String[] replyDateFormat = review.getReplyTime().split(" ");
          holder.replayDateTv.setText(replyDateFormat[0]);
          holder.replayTv.setText(Html.fromHtml(review.getReplyText()));
          // Both branches set the label visibility and the image explicitly, so a recycled holder
          // never keeps the previous row's reply state.
          if (review.getReplier().contains("Author")) {
              holder.replayTypeTv.setVisibility(View.VISIBLE);
              holder.replayNameTv.setText(review.getReplierName());
              // RoundedCorners(50) rounds the image corners with a 50-pixel radius; ic_user is
              // shown while loading and on failure.
              Glide.with(context).load(review.getReplierImageUrl())
                      .placeholder(R.drawable.ic_user)
                      .transform(new RoundedCorners(50))
                      .error(R.drawable.ic_user)
                      .into(holder.image);
          } else {
              // Replies whose replier string lacks "Author" hide the type label and show the app
              // icon instead of a fetched image.
              holder.replayTypeTv.setVisibility(View.GONE);
              holder.replayNameTv.setText(review.getReplierName());
              Glide.with(context).load(R.drawable.boighor_notification_icon)
                      .placeholder(R.drawable.ic_user)
                      .transform(new RoundedCorners(50))
                      .error(R.drawable.ic_user)
                      .into(holder.image);
          }
          // Set visible on this path because an earlier bind of the same holder may have hidden
          // it.
          holder.replayLinearLayout.setVisibility(View.VISIBLE);
      }
      holder.commentsDateTV.setText(strSplitArray[0]);
      // The same review point feeds both the star bar and the numeric label.
      holder.ratingBar.setRating(review.getReviewpoint());
      holder.ratingTV.setText(String.valueOf(review.getReviewpoint()));
      Glide.with(context).load(review.getUserimageurl())
              .placeholder(R.drawable.ic_user)
              .error(R.drawable.ic_user)
              .into(holder.userThumb);
  }
  
  @Override
  public int getItemCount() {
      // A null shared list is treated as empty, so nothing is bound until it exists.
      if (GIveMeReview.getReviewArrayList() != null) {
          return GIveMeReview.getReviewArrayList().size();
      } else {
          return 0;
      }
  }
  
  /**
   * Looks up every view once per holder; ids must exist in item_reviews.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
      
      TextView nameTV, commentsDateTV, replayNameTv, replayDateTv, replayTv, replayTypeTv, ratingTV;
      ShowMoreTextView commentsTV;
      ImageView userThumb, image;
      LinearLayout replayLinearLayout;
      RatingBar ratingBar;
      
      public ViewHolder(@NonNull View itemView) {
          super(itemView);
          nameTV = itemView.findViewById(R.id.nameTV);
          commentsTV = itemView.findViewById(R.id.commentsTV);
          ratingBar = itemView.findViewById(R.id.ratingBar);
          commentsDateTV = itemView.findViewById(R.id.commentsDateTV);
          userThumb = itemView.findViewById(R.id.userThumb);
          replayLinearLayout = itemView.findViewById(R.id.replayLinearLayout);
          replayNameTv = itemView.findViewById(R.id.replayNameTv);
          image = itemView.findViewById(R.id.image);
          replayTypeTv = itemView.findViewById(R.id.replayTypeTv);
          replayDateTv = itemView.findViewById(R.id.replayDateTv);
          replayTv = itemView.findViewById(R.id.replayTv);
          ratingTV = itemView.findViewById(R.id.ratingTV);
      }
  }
}
