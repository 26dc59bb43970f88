/*
 * Room entity for the search_history table that stores one query string per row under an id
 * supplied by the caller. Equality and hashing use both the id and the query, so two rows with the
 * same text but different ids are not equal.
 */
package com.draravel.webbiebase.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "search_history")
public class SearchHistoryItem {
    @PrimaryKey
    private long id;
    private String query;
    
    public SearchHistoryItem(long id, String query) {
        this.id = id;
        this.query = query;
    }
    
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        SearchHistoryItem that = (SearchHistoryItem) obj;
        if(id != that.id)
            return false;
        return Objects.equals(query, that.query);
    }
    
    public long getId() {
        return id;
    }
    
    public String getQuery() {
        return query;
    }
    
    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        // Uses the usual 31-multiplier combine. A null query hashes as 0, which matches equals
        // treating two null queries as equal.
        result = 31 * result + (query != null ? query.hashCode() : 0);
        return result;
    }
    
    @NonNull
    @Override
    public String toString() {
        return "SearchHistoryItem{"
                + "id=" + id
                + ", query='" + query + '\''
                + '}';
    }
    
}
