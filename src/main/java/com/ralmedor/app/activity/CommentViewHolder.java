/*
 * Caches the four text views of one comment row so CommentMessageAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.ralmedor.app.activity;

import android.widget.TextView;

class CommentViewHolder {

  final CommentMessageAdapter adapter;
  
  TextView nameView;
  TextView contentView;
  TextView timeView;
  TextView locationView;
  
  CommentViewHolder(CommentMessageAdapter adapter) {
    this.adapter = adapter;
  }
}
