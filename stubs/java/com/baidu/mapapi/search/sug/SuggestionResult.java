/*
 * Stand-in for Baidu Map SDK's SuggestionResult: the completions of a keyword (not the real SDK).
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key;
    }

    private List<SuggestionInfo> allSuggestions;

    SuggestionResult(ERRORNO error, List<SuggestionInfo> allSuggestions) {
        this.error = error;
        this.allSuggestions = allSuggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
