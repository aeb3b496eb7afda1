/*
 * Carries the navigation argument for the detail screen: one non-null Content read from a Bundle
 * under the key "content". Callers use the static fromBundle, which delegates to the Companion;
 * the Companion checks the bundle and then builds the instance. It throws if the key is absent, if
 * the value is null, or if Content is neither Parcelable nor Serializable. Equality and hash code
 * depend only on the wrapped content.
 */
package app.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.albezo.model.Content;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final Content content;

    public DetailFragmentArgs(Content content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public static final DetailFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Content getContent() {
        return content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, ((DetailFragmentArgs) obj).content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only content.
        return this.content.hashCode();
    }

    @Override
    public String toString() {
        return "DetailFragmentArgs(content=" + content + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DetailFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading so that a Parcelable Content can be unmarshalled with this
            // class's loader.
            bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
            // A key present with a null value passes this check and is rejected further down
            // instead.
            if (!bundle.containsKey("content")) {
                throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
            }
            // Both tests look at the class, not the stored value, so the outcome is the same on
            // every call.
            if (Parcelable.class.isAssignableFrom(Content.class) || Serializable.class.isAssignableFrom(Content.class)) {
                Content content = (Content) bundle.get("content");
                if (content != null) {
                    return new DetailFragmentArgs(content);
                }
                throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Content.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }
}
