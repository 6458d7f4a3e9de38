// Stand-in for the private co.novemberfive ORM: marks an entity class and names its repository.
package co.novemberfive.android.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import co.novemberfive.android.orm.base.BaseRepository;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {
    @SuppressWarnings("rawtypes")
    Class<? extends BaseRepository> repositoryClass() default BaseRepository.class;
}
