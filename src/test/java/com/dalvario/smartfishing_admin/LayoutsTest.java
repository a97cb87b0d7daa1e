/*
 * Checks under Robolectric that the generated view-binding classes match the layout files one to
 * one, that each binding's static inflate succeeds with an activity's inflater, and that custom
 * views pick up attributes from app layouts and from a hand-built attribute set. A second test
 * logs in through the inherited helpers and compares a drawable and two tab background colours on
 * the main screen. The binding scan reads the compiled classes as a directory on the test
 * classpath and the layouts through a path relative to the working directory, so it needs the
 * module root as working directory and binding classes on disk rather than in a jar.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_admin.databinding.FragmentAccountInfoManageBinding;
import com.dalvario.smartfishing_admin.databinding.FragmentLoginBinding;
import com.dalvario.smartfishing_admin.databinding.FragmentProfileEditBinding;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.view.custom.CustomNewEditView;
import com.dalvario.smartfishing_admin.view.custom.RadiusImageView;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Every layout inflates through its binding class, and the custom views read their attributes. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyBindingInflatesAndCustomViewsReadAttributes() throws Exception {
        // Any launched activity serves here; its inflater is passed to every binding so views are
        // built in an activity context.
        SubActivity host = launch(SubActivity.class, new Intent().putExtra(DefineUtil.INTENT_KEY.SUB_TYPE, 0));
        LayoutInflater inflater = host.getLayoutInflater();

        // one binding class per layout file (view_editbox_new -> ViewEditboxNewBinding)
        String pkg = "com.dalvario.smartfishing_admin.databinding";
        // Resolves the binding package to a directory on the classpath; getResource gives null if
        // the package is absent, and new File(URI) accepts only file URIs.
        File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        // Sorted sets make the comparison order-free, collapse duplicates and give a readable
        // difference on failure.
        TreeSet<String> bindings = new TreeSet<>(), layouts = new TreeSet<>();
        // Inner classes such as X$1.class do not end in Binding.class, so only top-level bindings
        // are kept; the substring drops the six characters of ".class", e.g.
        // FragmentLoginBinding.class becomes FragmentLoginBinding.
        for (String f : dir.list()) if (f.endsWith("Binding.class")) bindings.add(f.substring(0, f.length() - 6));
        for (String f : new File("src/main/res/layout").list()) {
            StringBuilder name = new StringBuilder();
            // Turns snake_case into the binding's PascalCase: fragment_login.xml gives Fragment +
            // Login, then FragmentLoginBinding; an empty part from a double underscore would throw
            // on charAt(0).
            for (String part : f.replace(".xml", "").split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            layouts.add(name + "Binding");
        }
        // A layout with no generated binding, or a binding with no same-named file in this
        // directory, shows up in the set difference.
        assertEquals(layouts, bindings);

        // a missing id or a view of another class makes bind() throw
        List<String> failed = new ArrayList<>();
        for (String b : bindings) {
            try {
                // Each inflate is called statically by reflection; anything thrown inside it
                // arrives wrapped in InvocationTargetException, and its cause is recorded so one
                // run reports every broken layout instead of stopping at the first.
                Object binding = Class.forName(pkg + "." + b).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (((ViewBinding) binding).getRoot() == null) failed.add(b + ": no root");
            } catch (InvocationTargetException e) {
                failed.add(b + ": " + e.getCause());
            }
        }
        // Joining the failures makes the assertion message list them all; an empty string means
        // every binding inflated.
        assertEquals("", String.join("\n", failed));

        // attributes set in the app's layouts
        FragmentLoginBinding login = FragmentLoginBinding.inflate(inflater);
        // The layout's password setting must reach the inner EditText as text-password input,
        // while the email box stays plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, edit(login.viewPassword).getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT, edit(login.viewEmail).getInputType());
        // The right-hand title is looked up by its inner id inside the custom view that the
        // binding exposes as viewMobile.
        TextView right = FragmentProfileEditBinding.inflate(inflater).viewMobile.findViewById(R.id.txtRight);
        assertEquals(View.VISIBLE, right.getVisibility());
        // Text and colour are joined into one string so a mismatch shows both; parseColor yields
        // the same ARGB int that getCurrentTextColor returns.
        assertEquals("변경 " + Color.parseColor("#3b5cdf"), right.getText() + " " + right.getCurrentTextColor());
        // The radius set in the layout must arrive exactly (delta 0) in the view's public radius
        // field.
        assertEquals(18f, FragmentAccountInfoManageBinding.inflate(inflater).imgAccountFile.radius, 0f);

        // no layout sets the new edit box's or the radius image's attributes: the same attribute set a layout would pass
        CustomNewEditView box = new CustomNewEditView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.isPassword, "true")
                .addAttribute(R.attr.isNumber, "true").addAttribute(R.attr.hintTitle, "생년월일").addAttribute(R.attr.isRightTitleShow, "true")
                .addAttribute(R.attr.rightTitle, "인증").addAttribute(R.attr.rightTitleColor, "#fd4e36").build());
        EditText e = edit(box);
        // Setting isPassword together with isNumber gives number-password input instead of
        // text-password.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, e.getInputType());
        assertEquals("생년월일", e.getHint().toString());
        assertEquals("인증", ((TextView) box.findViewById(R.id.txtRight)).getText().toString());
        // A px value converts to the same number of pixels at any density, so 10 is exact on every
        // test configuration.
        RadiusImageView image = new RadiusImageView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.riCornerRadius, "10px").build());
        assertEquals(10f, image.radius, 0f);
    }

    /** The operation list's add button shows a placeholder, and the selected main tab looks different. */
    @Test
    public void placeholdersShowAndSelectedTabStandsOut() {
        MainActivity main = login();
        // The add button of the first fragment must hold a drawable, so some image is shown before
        // real content is set.
        assertNotNull(((ImageView) current(main).requireView().findViewById(R.id.txtProductAdd)).getDrawable());
        // The selected first tab and the unselected fifth tab must resolve to different background
        // colours.
        assertNotEquals(color(main.findViewById(R.id.llHomeTab1)), color(main.findViewById(R.id.llHomeTab5)));
    }

    /**
     * getCurrent picks the drawable for the view's present state, such as selected or not; it must
     * be a GradientDrawable with a colour set, or the cast or the getColor call fails.
     */
    private static int color(View v) {
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Both custom edit boxes hold their EditText under the id edCommon.
     */
    private static EditText edit(View box) {
        return box.findViewById(R.id.edCommon);
    }
}
