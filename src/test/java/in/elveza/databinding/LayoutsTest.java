/*
 * Checks through Robolectric that the app's own layouts and bindings hold together at runtime. The
 * first test inflates each layout found under src/main/res with the themed activity context, then
 * inflates every data-binding layout and reports each view or included binding left null unless
 * its field is marked @Nullable, which nullableFields reads from class files with ASM. The second
 * scans the Java sources for layout references and runs each Butter Knife _ViewBinding constructor
 * against the layout its class uses. Both tests gather failures in a list and assert it empty at
 * the end, so one run reports them all, each condensed by rootCause.
 */
package in.elveza.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.DataBinderMapperImpl;
import in.elveza.R;
import in.elveza.view.MobileEditText;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Layouts, data binding: every layout inflates with the app's theme, and every bound layout's binding
 * has its views and included bindings (none null but what the generated code marks @Nullable). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    // an activity host, as the app's screens have: a FragmentContainerView naming its fragment inflates only there
    private final Context context = new ContextThemeWrapper(Robolectric.setupActivity(FragmentActivity.class), R.style.AppTheme);
    /**
     * Every inflation below goes through this inflater, so each view gets the AppTheme attributes
     * and the activity as its host.
     */
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyLayoutInflatesAndEveryBindingHasItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        // Layout names come from file names, so only layouts this module defines are inflated in
        // the first loop.
        Set<String> own = new HashSet<>(); // the app's layouts; the libraries' (AAR) layouts are theirs
        // The path resolves against the working directory, which must be the module root for these
        // resource folders to be found; every folder whose name starts with layout is included,
        // qualified ones too.
        for (File dir : new File("src/main/res").listFiles((d, n) -> n.startsWith("layout"))) {
            // Dropping .xml makes file names match R.layout field names; a name found in several
            // folders is kept once.
            for (String file : dir.list()) own.add(file.replace(".xml", ""));
        }
        for (Field layout : R.layout.class.getFields()) {
            if (!own.contains(layout.getName())) continue;
            try {
                // Attaching to a fresh FrameLayout gives the inflater a parent, which a merge root
                // needs; any Throwable, errors from custom views included, is recorded and the
                // loop goes on.
                inflater.inflate(layout.getInt(null), new FrameLayout(context), true);
            } catch (Throwable e) {
                failures.add("inflate " + layout.getName() + ": " + rootCause(e));
            }
        }
        // sKeys holds the generated mapper's layout ids, so this visits each layout that data
        // binding generates a class for.
        for (int id : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.values()) {
            String name = context.getResources().getResourceEntryName(id);
            try {
                // With attachToRoot false the binding is of the layout alone; a null result means
                // data binding has nothing for this id.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                if (binding == null) { failures.add("bind " + name + ": no binding"); continue; }
                Class<?> bindingClass = binding.getClass();
                while (!bindingClass.getSimpleName().endsWith("Binding")) bindingClass = bindingClass.getSuperclass();
                Set<String> nullable = nullableFields(bindingClass);
                for (Field field : bindingClass.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    Class<?> type = field.getType(); // views, and included layouts' bindings
                    // Only public final instance fields typed as a View or a binding are checked,
                    // which covers views with ids and included layouts; fields marked @Nullable
                    // may be null and are passed over.
                    if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod)
                            && (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type))
                            && !nullable.contains(field.getName()) && field.get(binding) == null
                            && !TabItem.class.isAssignableFrom(type)) { // a TabLayout makes its TabItems tabs and holds no TabItem view
                        failures.add("bind " + name + ": " + bindingClass.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (Throwable e) {
                failures.add("bind " + name + ": " + rootCause(e));
            }
        }
        // Each failure is also printed on its own line to the test output.
        for (String failure : failures) System.out.println(failure);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Each Butter Knife binding (the source's and those butterknife.sh generates) finds its views, of their
     * types, in its class's layout: the one its source names (setContentView's, else the first R.layout or data-binding
     * inflate); for view holders, one of their file's layouts. */
    @Test
    public void everyViewBindingFindsItsViewsInItsLayout() throws Exception {
        List<String> failures = new ArrayList<>();
        // Unsafe.allocateInstance makes an instance of a class without running any constructor, so
        // activities, fragments and holders can be handed to their binding constructor without an
        // Android host; theUnsafe is private, so it is read reflectively.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        java.lang.reflect.Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class);
        ClassLoader loader = getClass().getClassLoader();
        Path sources = Paths.get("src/main/java");
        List<Path> files;
        try (Stream<Path> all = Files.walk(sources)) {
            // Generated _ViewBinding sources are left out because they are the bindings
            // themselves, not classes that own a layout.
            files = all.filter(f -> f.toString().endsWith(".java") && !f.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String text = new String(Files.readAllBytes(file));
            List<String> layouts = new ArrayList<>();
            // Matches both R.layout.name and a data-binding call such as
            // ActivityMainBinding.inflate(; the second form is turned into a layout name by
            // putting an underscore before each capital that follows a lowercase letter or digit
            // and lowercasing, so ActivityMain gives activity_main.
            Matcher used = Pattern.compile("R\\.layout\\.(\\w+)|\\b([A-Z]\\w*)Binding\\.inflate\\(").matcher(text);
            while (used.find()) {
                String layout = used.group(1) != null ? used.group(1) : used.group(2).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                // Layouts stay in order of first appearance with no duplicates, so layouts.get(0)
                // below is the first one the source uses.
                if (!layouts.contains(layout)) layouts.add(layout);
            }
            Matcher main = Pattern.compile("setContentView\\(R\\.layout\\.(\\w+)").matcher(text);
            // The class's own layout is setContentView's if present, else the first one used; with
            // neither, the placeholder has no R.layout field, so the lookup throws and the class
            // is reported.
            String own = main.find() ? main.group(1) : layouts.isEmpty() ? "(none named)" : layouts.get(0);
            Class<?> type;
            try {
                // The file's path under src/main/java becomes the class name, and passing false
                // loads it without running static initializers.
                type = Class.forName(sources.relativize(file).toString().replace(".java", "").replace('/', '.'), false, loader);
            } catch (ReflectiveOperationException | LinkageError e) {
                continue; // an older copy that stays out of the build
            }
            List<Class<?>> targets = new ArrayList<>(java.util.Arrays.asList(type.getDeclaredClasses()));
            // The top-level class goes first, followed by its nested classes such as view holders.
            targets.add(0, type);
            for (Class<?> target : targets) {
                java.lang.reflect.Constructor<?> bind;
                try {
                    // A Butter Knife view binding has a constructor taking the target and the
                    // source View; without one the class is skipped.
                    bind = Class.forName(target.getName() + "_ViewBinding", false, loader).getConstructor(target, View.class);
                } catch (ReflectiveOperationException e) {
                    continue; // no Butter Knife binding, or one of resources only
                }
                List<String> errors = new ArrayList<>();
                // The top-level class is tried only against its own layout; a nested class tries
                // each layout the file uses and passes on the first that binds.
                for (String layout : target == type ? java.util.Collections.singletonList(own) : layouts) {
                    try {
                        View root = inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(context), false);
                        // Each attempt gets a freshly inflated root and a new bare target; a
                        // missing view or a view of the wrong type throws, and that error is kept
                        // before the next layout is tried.
                        bind.newInstance(allocate.invoke(unsafe, target), root);
                        // Null marks success so no failure is added below; errors kept from
                        // layouts tried earlier are dropped.
                        errors = null;
                        break;
                    } catch (Throwable e) {
                        errors.add(layout + ": " + rootCause(e));
                    }
                }
                // A nested class in a file that uses no layouts tries nothing and is reported with
                // an empty error list.
                if (errors != null) failures.add(target.getName() + " in " + errors);
            }
        }
        for (String failure : failures) System.out.println(failure);
        assertTrue(failures.size() + " failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aMobileFieldTakesTheEndIconModeItsLayoutSets() {
        // The attribute set carries only mobileEndIconMode, set to the clear-text mode, so the
        // assertion shows the custom attribute reaches the inner TextInputLayout.
        MobileEditText field = new MobileEditText(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mobileEndIconMode, String.valueOf(TextInputLayout.END_ICON_CLEAR_TEXT)).build());
        assertEquals(TextInputLayout.END_ICON_CLEAR_TEXT, ((TextInputLayout) field.findViewById(R.id.til_mobile)).getEndIconMode());
    }

    /**
     * Follows the cause chain to its deepest throwable and appends the outermost message in
     * brackets when it differs, so a wrapped inflation error reports both the underlying exception
     * and where it was raised; the self-cause check stops the walk on a throwable that is its own
     * cause.
     */
    private static String rootCause(Throwable e) {
        String where = e.getMessage();
        while (e.getCause() != null && e.getCause() != e) e = e.getCause();
        return e + (where != null && !String.valueOf(e.getMessage()).equals(where) ? " [" + where + "]" : "");
    }

    /** Fields the generated code marks @Nullable (a class-retention annotation, so read from the class file). */
    private static Set<String> nullableFields(Class<?> type) throws Exception {
        Set<String> names = new HashSet<>();
        // The class bytes are read as a resource from the class's own loader, because annotations
        // with class retention are in the class file but not visible to reflection.
        try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
            // SKIP_CODE leaves method bodies unread; a field's name is added when any of its
            // annotations has a descriptor ending in /Nullable;, whatever its package.
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                    return new FieldVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                            if (annotation.endsWith("/Nullable;")) names.add(name);
                            // Returning null skips the annotation's values, which are not needed.
                            return null;
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return names;
    }
}
