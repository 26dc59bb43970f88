/*
 * Feeds an autocomplete field with search suggestions from two sources: stored search history and
 * a remote suggestion endpoint. History arrives through LiveData tied to the hosting activity and
 * is filtered by the tri-state linksOnly flag. The Filter's background pass reads that history
 * under a lock on historySuggestions. Queries shorter than three characters match history by
 * case-insensitive substring, and longer ones fetch remote suggestions. Either result replaces
 * suggestionsList on publish, and getCount, getItem and getView all read that list rather than
 * ArrayAdapter's own storage. A copied link can be offered as an extra first entry.
 */
package com.draravel.webbiebase.gui.adapters;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.WebbieDatabase;
import com.draravel.webbiebase.core.database.repository.SearchHistoryRepository;
import com.draravel.webbiebase.globalUtils.common.util.HttpClientFactory;
import com.draravel.webbiebase.globalUtils.common.util.Logger;
import com.draravel.webbiebase.globalUtils.common.util.StringUtils;
import com.draravel.webbiebase.globalUtils.common.util.http.HttpClient;
import com.draravel.webbiebase.gui.activities.AbstractActivity;
import com.draravel.webbiebase.gui.utils.UIUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;

public class SuggestionsAdapter extends ArrayAdapter<String> implements Filterable {
    static final Logger LOG = Logger.getLogger(SuggestionsAdapter.class);
    
    /**
     * Built once when the class loads, so a later change of the default locale is not picked up.
     * An empty language falls back to "en", and the %s placeholder later receives the URL-encoded
     * query.
     */
    static final String SUGGESTIONS_URL = buildSuggestionsUrl();
    
    /**
     * Tri-state: null accepts every entry, true keeps only links, and false keeps only non-links.
     * A link is text that starts with the magnet prefix or matches Patterns.WEB_URL.
     */
    private final Boolean linksOnly;
    private final String linkYouCopiedText;
    
    final HttpClient client;
    final List<String> suggestionsList;
    final List<String> historySuggestions;
    
    private static String buildSuggestionsUrl() {
        String lang = Locale.getDefault().getLanguage();
        lang = StringUtils.isNullOrEmpty(lang) ? "en" : lang;
        
        return "https://clients1.google.com/complete/search?client=youtube&q=%s&hl=" + lang + "&gl=us&gs_rn=23&gs_ri=youtube&ds=yt&cp=2&gs_id=8&callback=google.sbox" + ".p50";
    }
    
    public SuggestionsAdapter(@NonNull Context context, Boolean linksOnly) {
        super(context, R.layout.view_suggestion_item, R.id.view_suggestion_item_text);
        
        this.client = HttpClientFactory.getInstance(HttpClientFactory.HttpContext.MISC);
        this.historySuggestions = new ArrayList<>();
        this.suggestionsList = new ArrayList<>();
        this.linksOnly = linksOnly;
        this.linkYouCopiedText = context.getString(R.string.link_you_copied);
    
        SearchHistoryRepository repository = new SearchHistoryRepository(
                WebbieDatabase.getDatabase(context).searchHistoryDao());
        
        // The context must be an AbstractActivity because it serves as the lifecycle owner, so the
        // observer stops with that activity. Each emission builds the filtered list outside the
        // lock and only swaps it in under the lock.
        repository.getAllLiveData().observe((AbstractActivity) context, history -> {
            List<String> filtered = history.stream()
                    .map(item -> item.getQuery())
                    .filter(value -> {
                        if(linksOnly == null) {
                            return true;
                        }
    
                        boolean filterCondition;
                        
                        filterCondition = value.startsWith("magnet:?xt=urn:btih:");
                        filterCondition = filterCondition || Patterns.WEB_URL.matcher(value).matches();
    
                        if(linksOnly) {
                            return filterCondition;
                        }
                        else {
                            return !filterCondition;
                        }
                    }).collect(Collectors.toList());
            synchronized (historySuggestions) {
                historySuggestions.clear();
                historySuggestions.addAll(filtered);
            }
        });
    }
    
    private void addClipBoardDataToSuggestions(List<String> suggestions) {
        // Skipped when only non-links are wanted, and when the label is already present, so
        // repeated calls add it at most once. The label, not the copied text, goes in at index 0,
        // and only when the first clipboard item looks like a link.
        if(linksOnly != null && !linksOnly) return;
        if(suggestions == null) return;
        if(suggestions.contains(linkYouCopiedText)) return;
        String item = UIUtils.getFirstClipboardItemText();
        
        if(item != null) {
            if(item.startsWith("magnet:?xt=urn:btih:") ||
               Patterns.WEB_URL.matcher(item).matches()) {
                suggestions.add(0, linkYouCopiedText);
            }
        }
    }
    
    /**
     * Removes the JSONP wrapper so the body parses as a JSON array. For example, google.sbox.p50
     * && google.sbox.p50(["ab",[["abc",0]],{"k":1}]) becomes ["ab",[["abc",0]],{"k":1}]. A null
     * response gives an empty string, which then fails to parse and is logged.
     */
    final String stripJs(String javaScript) {
        if(javaScript == null) return "";
    
        return javaScript.replace("google.sbox.p50 && google.sbox.p50(", "")
                .replace("}])", "}]");
    }
    
    @Override
    public int getCount() {
        return suggestionsList.size();
    }
    
    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                return (String) resultValue;
            }
        
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();
                final List<String> suggestions = new ArrayList<>();
    
                // A null constraint returns results with null values and a zero count, which
                // publishResults turns into an empty list.
                if(constraint == null) {
                    return filterResults; // Skip null constraints
                }
                else if(constraint.length() < 3) {
                    // Under three characters no request is made. History entries containing the
                    // typed text in any letter case are kept, so "ca" matches "Cats", and then a
                    // copied link may be prepended.
                    synchronized (historySuggestions) {
                        suggestions.addAll(
                                historySuggestions.stream()
                                        .filter(value -> value.toLowerCase().contains(
                                                constraint.toString().toLowerCase()))
                                        .collect(Collectors.toList()));
                    }
                    addClipBoardDataToSuggestions(suggestions);
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }
            
                try {
                    String query = constraint.toString();
                    // The whole query is URL-encoded before it is placed into the template.
                    String fullUrl = String.format(SUGGESTIONS_URL, URLEncoder.encode(query, StandardCharsets.UTF_8));
                    LOG.debug("Fetching suggestions for: " + query + " from URL: " + fullUrl);
                
                    String response = client.get(fullUrl, 1000);
                    String json = stripJs(response);
                    LOG.debug("Stripped JSON: " + json);
                    
                    JSONArray jsonArray = new JSONArray(json);
                    // Expects element 1 to be an array of arrays and takes the first string of
                    // each, so ["ab",[["abc",0],["abd",0]]] yields "abc" and "abd". A one-element
                    // response yields nothing.
                    if (jsonArray.length() > 1) {
                        JSONArray innerArray = jsonArray.getJSONArray(1);
                        for (int i = 0; i < innerArray.length(); i++) {
                            JSONArray annoyingJsonArray = innerArray.getJSONArray(i);
                            if(annoyingJsonArray.length() > 0) {
                                suggestions.add(annoyingJsonArray.getString(0));
                            }
                        }
                    }
                    LOG.debug("Fetched " + suggestions.size() + " suggestions.");
                }
                catch (JSONException e) {
                    LOG.error("JSON parsing error", e);
                }
                catch (Exception e) {
                    LOG.error("Error fetching suggestions", e);
                }
            
                // A failure is logged, and whatever was collected before it is still returned, so
                // the list may be partial or empty.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }
        
            @Override
            protected void publishResults(CharSequence constraint, @NonNull FilterResults filterResults) {
                // Runs on the UI thread after filtering. The list is cleared first, so a null or
                // empty result empties the dropdown.
                suggestionsList.clear();
    
                if(filterResults.values != null && filterResults.count > 0) {
                    suggestionsList.addAll((List<String>) filterResults.values);
                }
    
                notifyDataSetChanged();
            }
        };
    }
    
    @Nullable
    @Override
    public String getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if(position >= 0 && position < suggestionsList.size()) {
            return suggestionsList.get(position);
        }
        return null;
    }
    
    /**
     * True both for null and for true, so only an explicit false counts as not links-only.
     */
    public boolean getLinksOnly() {
        return linksOnly == null || linksOnly;
    }
    
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter's getView takes its text through the overridden getItem, so it shows
        // suggestionsList entries.
        View view = super.getView(position, convertView, parent);
        
        ImageView imageView = view.findViewById(R.id.view_suggestion_item_image);
        
        if (imageView == null) return view;
        
        // Get current item
        String currentItem = getItem(position);
    
        // Check if the current item matches "link you copied"
        boolean isClipboard = linkYouCopiedText.equals(currentItem);
        
        // Check if the current item is in history suggestions
        boolean isHistory = historySuggestions.contains(currentItem);
            
        // Set the image based on the conditions
        if (!isClipboard && isHistory) {
            // setInitialSuggestions can place the clipboard label inside historySuggestions, so it
            // is ruled out here by name and gets the globe icon like remote results.
            imageView.setImageResource(R.drawable.icon_history);
        } else {
            imageView.setImageResource(R.drawable.icon_bold_globe);
        }
        
        return view;
    }
    
    public void setInitialSuggestions() {
        if(suggestionsList == null || historySuggestions == null) return;
        synchronized (historySuggestions) {
            // The label is inserted into historySuggestions itself and stays there until the next
            // history emission replaces that list. Because of this, a lone copied link is enough
            // to fill the initial list, while an empty result leaves the current suggestions
            // untouched.
            addClipBoardDataToSuggestions(historySuggestions);
            // Only set initial suggestions if history suggestions is not empty
            if(!historySuggestions.isEmpty()) {
                suggestionsList.clear();
                suggestionsList.addAll(historySuggestions);
                notifyDataSetChanged();
            }
        }
    }
}
