package briletix.framework.core;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;

import briletix.framework.customization.diagram.DiagramCustomizationClassLoader;

/**
 * Spring configuration of the framework. It keeps the application context so that code outside
 * Spring, such as an EclipseLink metadata source, can reach its beans. System properties override
 * the properties of the persistence units, the JDBC URL (javax.persistence.jdbc.url) among them.
 */
@Configuration
@ComponentScan("briletix.framework")
public class BriletixConfiguration implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    /**
     * Starts the program: the context runs, serving gRPC, until the JVM is stopped.
     */
    public static void main(String[] args) throws InterruptedException {
        new AnnotationConfigApplicationContext(BriletixConfiguration.class).registerShutdownHook();
        Thread.currentThread().join();
    }

    public static <T> T getBean(String name, Class<T> requiredType) {
        return applicationContext.getBean(name, requiredType);
    }

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    @Bean
    public EntityManagerFactory briletixEntityManagerFactory() {
        return Persistence.createEntityManagerFactory("briletix", System.getProperties());
    }

    /**
     * The customized entities' factory. Its metadata source reads the store, and EclipseLink reads
     * the generated classes' bytecode through the DiagramCustomizationClassLoader.
     */
    @Bean
    @DependsOn("briletixEntityManagerFactory")
    public EntityManagerFactory customizedEntityManagerFactory() {
        Map<Object, Object> properties = new HashMap<>(System.getProperties());
        properties.put("eclipselink.classloader", new DiagramCustomizationClassLoader(Thread.currentThread().getContextClassLoader()));
        return Persistence.createEntityManagerFactory("briletix-customized", properties);
    }
}
