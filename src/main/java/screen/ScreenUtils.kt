package screen

/** Screen-level helpers: keyboard, requests, opening files and logging. */
object ScreenUtils
