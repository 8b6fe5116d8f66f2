/*
 * Adds an input filter to an EditText so every edit passes through isEmojiCharacter. Each
 * constructor appends an EmojiFilter to the filters already set. On each change the framework
 * hands it the inserted range, and it either leaves that input alone or returns it without the
 * matching chars.
 */
package com.obveren.zworld.views.widght;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能输入表情符号的 EditText：输入或粘贴的表情在进入文本前被去掉
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    /**
     * 在布局中已设置的过滤器（如 maxLength）之外加上表情过滤
     */
    private void initEditText() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // Placed last, so it works on the text left by the earlier filters.
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This first pass only decides. An edit without a match skips the copy and keeps its
            // spans through the null return.
            boolean found = false;
            for (int i = start; i < end; i++) {
                if (isEmojiCharacter(source.charAt(i))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // 不修改输入
                return null;
            }
            // The rebuilt text holds plain chars only, so spans on the source are not carried
            // over; both halves of a surrogate pair are dropped.
            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!isEmojiCharacter(c)) {
                    sb.append(c);
                }
            }
            return sb;
        }
    }

    /**
     * 是否为表情字符：代理对（增补平面的表情）、杂项符号与装饰符号、变体选择符等
     */
    private static boolean isEmojiCharacter(char c) {
        // Works per UTF-16 char, so any surrogate half counts, which removes every character
        // outside the Basic Multilingual Plane, emoji or not.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || (c >= 0xFE00 && c <= 0xFE0F)
                || c == 0x200D
                || c == 0x20E3;
    }
}
