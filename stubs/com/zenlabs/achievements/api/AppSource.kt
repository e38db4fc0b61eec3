// Stand-in for the maker's achievements library app source (com.zenlabs.achievements.api.AppSource);
// not the library itself.
package com.zenlabs.achievements.api

enum class AppSource {
    C25K,
    C10K,
    C13K,
    C26K
}
