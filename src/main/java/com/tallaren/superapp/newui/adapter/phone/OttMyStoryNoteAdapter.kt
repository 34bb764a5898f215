/*
 * Supplies exactly one row inflated from the story-note layout. Binding sets nothing and the
 * holder keeps no binding reference, so the row shows only the layout's own content.
 */
package com.tallaren.superapp.newui.adapter.phone

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaren.superapp.databinding.OttMyStoryNoteBinding

class OttMyStoryNoteAdapter (
        private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class OttMyStoryViewHolder(binding: OttMyStoryNoteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = OttMyStoryNoteBinding.inflate(LayoutInflater.from(context), parent, false)
        return OttMyStoryViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        // Fixed count because the adapter has no data source.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

}
