/*
 * Attached to editText, it gets every before, on and after change, but all three callbacks are
 * empty, so the typed characters and spans stay as the user entered them.
 */
package emoji

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Watches an emoji-enabled text field. Emoji spans need the emoji font, which is not bundled, so text stays as typed. */
class EmojiTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
