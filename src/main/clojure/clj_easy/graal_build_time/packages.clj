(ns clj-easy.graal-build-time.packages
  (:require [clojure.java.io :as io]
            [clojure.string :as str])
  (:import (java.io File)
           (java.util.jar JarFile)))

(defn- entry-names
  "Names of the files in a classpath entry: a directory's files relative to it,
  a jar's entries, nothing for an entry that does not exist."
  [^File f]
  (cond (.isDirectory f) (for [^File g (file-seq f) :when (.isFile g)]
                           (str/join "/" (.relativize (.toPath f) (.toPath g))))
        (.exists f) (with-open [jar (JarFile. f)]
                      (mapv #(.getName ^java.util.jar.JarEntry %) (enumeration-seq (.entries jar))))))

(defn -list [paths]
  (->> paths
       (mapcat #(entry-names (io/file (str %))))
       (keep #(second (re-matches #"(.+)/[^/]+__init\.class" %)))
       (map #(str/replace % "/" "."))
       (into (sorted-set))
       (into-array String)))

(defn -listStr [opts]
  (str/join "," (-list opts)))

(defn -main [& args]
  (println (-listStr args)))
