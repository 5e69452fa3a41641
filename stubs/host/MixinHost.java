package host;

import java.io.*;
import java.util.*;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

// Stands in for the loader's mixin support: a system class loader passing classes from folders
// through the Mixin transformer, and its Mixin service.
public class MixinHost extends ClassLoader {
    public MixinHost(ClassLoader parent) { super(parent); }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        var url = getParent().getResource(name.replace('.', '/') + ".class");
        if (findLoadedClass(name) != null || url == null || !url.getProtocol().equals("file"))
            return super.loadClass(name, resolve);
        try (InputStream in = url.openStream()) {
            byte[] bytes = Service.transformer().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> properties = new HashMap<>();
        private static IMixinTransformer transformer;

        record Key(String name) implements IPropertyKey {}

        static synchronized IMixinTransformer transformer() {
            if (transformer == null) {
                MixinBootstrap.init();
                Mixins.addConfiguration("createmoreconfigs.mixins.json");
                transformer = ((Service) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
                MixinExtrasBootstrap.init();
            }
            return transformer;
        }

        /**
         * runTransformers is ignored here: the class is always read untransformed from the system
         * class path, though the interface asks for transformers to run when it is true.
         */
        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, readerFlags);
            return node;
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        public String getName() { return "MixinHost"; }
        public boolean isValid() { return true; }
        public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public IClassProvider getClassProvider() { return null; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    }
}
